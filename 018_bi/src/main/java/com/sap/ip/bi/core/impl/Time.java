/*
 * Implements a repository object with thirty attributes held in fields and eighteen association
 * ends stored as links in the repository's associations container. Each is reachable through typed
 * getters and setters, or by feature name through refGetValue and refSetValue, which map names to
 * the integer ids declared further down. Attribute getters and setters first assert that the
 * connection is open. Most setters then do nothing on a read-only instance, and otherwise store
 * the value, set the state to CHANGED and record the attribute name. The short and long texts are
 * cached per language and loaded from the repository on a miss.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Object;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.StateEnum;

import javax.jmi.reflect.RefClass;

/**
 * Methods such as assertConnectionOpen, get___State, set___State, get___Repository, getMmrId and
 * add___AttributeNamesChanged are not defined here and come from the RefObject base. ___copy
 * checks its source against the com.sap.ip.bi.core.Time interface implemented here, not against
 * this class, so any implementation of that interface can be copied from.
 */
public class Time extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.core.Time 
{
	/**
	 * Serial version UID
	 */
	static final long serialVersionUID = 2606829L;
	
	/**
	 * Default constructor
	 */
	public Time()
	{
		super();
		// Runs right after super() so the qualified type name and meta-object id are set before
		// the instance is used; the repository-taking and full constructors do the same.
		___init();
	}
	
	/**
	 * Constructor with repository
	 */
	public Time(com.sap.ip.mmr.IRepository __repository)
	{
		// The repository is handed to the base. Unlike the full constructor below, this
		// constructor body reads nothing from the repository's connection.
		super(__repository);
      
    	___init(); // Post constructor initialization
	}   
   
	/** 
		 * textShort
	*/
	protected java.util.Map __textShort = new java.util.HashMap();

	/**
		Access method for textShort.
		@return Value for textShort.
	*/
	public java.lang.String getTextShort() 
	{
		// Without a repository nothing is loaded. With one, the result comes from the per-language
		// cache or, on a miss, from one selectTexts call whose entries are all applied to this
		// object.
		this.assertConnectionOpen("___createInstance(...)");
		// TODO : For cloning in HashMap between session is this a good template code ?
    	if (get___Repository() != null) // Nullable
    	{
    		// The cache key is only the language code of the connection locale, as
    		// Locale.getLanguage returns it, so locales such as en_US and en_GB both read and fill
    		// the entry under "en".
    		java.lang.String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    		java.lang.String desc = (java.lang.String)__textShort.get(langu);
    		// A missing entry and an entry stored as null both count as a miss, so a text that
    		// refDelete or refSetValue set to null is queried again on the next call.
    		if (desc == null)
    		{
		    	// selectTexts returns a map from feature name to text for this object's getMmrId()
		    	// and the language. Every entry is replayed through refSetValue, so a "textLong"
		    	// entry also lands in __textLong, each replay sets the state to CHANGED, and an
		    	// entry whose name has no feature id makes refSetValue throw InvalidCallException.
		    	java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
		    	java.util.Iterator iter = map.keySet().iterator();
		    	while (iter.hasNext())
		    	{
		    		java.lang.String atrName = (java.lang.String)iter.next();
		    		java.lang.String txt = (java.lang.String)map.get(atrName);
					// The value cached and returned is the one named "textShort", not the
					// entry named "___description". refSetValue below still passes that entry to
					// set___Description.
					if (atrName.compareTo("textShort") == 0)
					{
						// For a result holding textShort=Month and textLong=Calendar month in
						// language "en", desc becomes "Month" here, and the refSetValue calls put
						// "Month" into __textShort and "Calendar month" into __textLong, both
						// under "en".
						desc = txt;
						__textShort.put(langu, desc);
					}
					this.refSetValue(atrName, txt);
		    	}		    	
    		}

    		// This is null when the repository holds no "textShort" text in this language.
    		// Nothing is cached then, so the next call queries the repository again.
    		return desc;
    	}
    	else
    	{
    		// Without a repository there is no language to key by, so null is returned and the
    		// cache is neither read nor filled.
    		return null;
    	}
	}

	/**
	 * Returns the cache field itself, not a copy. It holds only the languages loaded or set so
	 * far, and changes made through it change what getTextShort returns. ___copy and
	 * get___AllTextsLanguageDependent read texts through this method.
	 */
	public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException 
	{
		return __textShort;
	}

   /**	Access method for the textShort values by language.
		@return the map of textShort values by language
   */
   public java.util.Map get__textShort()
   {
      // Returns the same map object as getTextShortAllLanguages.
      return __textShort;
   }

   /**	Adds the given language texts to textShort.
		@param __newValue the textShort values by language
   */
   public void set__textShort(java.util.Map __newValue)
   {
	   // A null argument is ignored. Otherwise the entries are merged into the existing cache:
	   // languages present in both take the new text and other languages stay. Neither the state
	   // nor the changed-name list is touched.
	   if (__newValue != null)
	   {
		   __textShort.putAll(__newValue);
	   }
   }

	/**
		changeable property setter method for textShort.
		@param newValue Value for textShort.
	*/
	public void setTextShort(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		// On a read-only instance the call returns silently, without an exception and without
		// recording anything.
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		//we enter here just for the first call : will init the local attribute
		if (__textShort == null)
		{
			// The field is initialized at its declaration, so this branch matters only if the
			// protected field has been set to null elsewhere.
			__textShort = new java.util.HashMap();
		}
		if (get___Repository() != null) // Nullable
		{
			// Only the entry for the connection language is replaced; texts of other languages
			// stay in the cache as they were.
			java.lang.String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		// This runs even without a repository. In that case nothing is stored and the state stays
		// as it was, yet "textShort" is still recorded as changed.
		add___AttributeNamesChanged("textShort");
	}

	/** 
		 * textLong
	*/
	protected java.util.Map __textLong = new java.util.HashMap();

	/**
		Access method for textLong.
		@return Value for textLong.
	*/
	public java.lang.String getTextLong() 
	{
		// This follows the same loading rules as getTextShort, with __textLong as the cache, and
		// the cached value is the "textLong" text.
		this.assertConnectionOpen("___createInstance(...)");
		// TODO : For cloning in HashMap between session is this a good template code ?
    	if (get___Repository() != null) // Nullable
    	{
    		java.lang.String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    		java.lang.String desc = (java.lang.String)__textLong.get(langu);
    		if (desc == null)
    		{
		    	// This is the same selectTexts call getTextShort makes. Because every entry passes
		    	// through refSetValue, a "textShort" entry found here also fills __textShort.
		    	java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
		    	java.util.Iterator iter = map.keySet().iterator();
		    	while (iter.hasNext())
		    	{
		    		java.lang.String atrName = (java.lang.String)iter.next();
		    		java.lang.String txt = (java.lang.String)map.get(atrName);
					if (atrName.compareTo("textLong") == 0)
					{
						desc = txt;
						__textLong.put(langu, desc);
					}
					this.refSetValue(atrName, txt);
		    	}		    	
    		}

    		return desc;
    	}
    	else
    	{
    		return null;
    	}
	}

	/**
	 * Returns the live __textLong cache, the same object as get__textLong, which ___copy and
	 * get___AllTextsLanguageDependent read.
	 */
	public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException 
	{
		return __textLong;
	}

   /**	Access method for the textLong values by language.
		@return the map of textLong values by language
   */
   public java.util.Map get__textLong()
   {
      return __textLong;
   }

   /**	Adds the given language texts to textLong.
		@param __newValue the textLong values by language
   */
   public void set__textLong(java.util.Map __newValue)
   {
	   // Merges like set__textShort: null is ignored, matching languages are overwritten, and no
	   // state change or changed name is recorded.
	   if (__newValue != null)
	   {
		   __textLong.putAll(__newValue);
	   }
   }

	/**
		changeable property setter method for textLong.
		@param newValue Value for textLong.
	*/
	public void setTextLong(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		//we enter here just for the first call : will init the local attribute
		if (__textLong == null)
		{
			__textLong = new java.util.HashMap();
		}
		if (get___Repository() != null) // Nullable
		{
			java.lang.String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			// Stores only under the connection language. As in setTextShort, without a repository
			// nothing is stored, but "textLong" is still recorded as changed.
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}

	/** 
		 * tlogo
	*/
	protected com.sap.ip.bi.core.TlogoKind __tlogo;

	/**
		Access method for tlogo.
		@return Value for tlogo.
	*/
	public com.sap.ip.bi.core.TlogoKind getTlogo() 
	{
		// Unlike the two text getters, plain attribute getters only check the connection and
		// return the field; nothing is loaded from the repository.
		this.assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/**
		changeable property setter method for tlogo.
		@param newValue Value for tlogo.
	*/
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) 
	{
		// The attribute setters below follow this shape: a connection check, a silent return when
		// read-only, then store, set the state to CHANGED and record the attribute's name, which
		// is the same string used as its key in ___mapFeatureId.
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Unlike the full constructor and refSetValue, this setter does not call
		// set___ImmediateComposite on the new value.
		this.__tlogo = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("tlogo");
	}

   /**	Returns tlogo as its string form.
		@return the string form of tlogo, or null
   */
   public java.lang.String get__tlogo()
   {
      // The string form is whatever toString of the kind value gives; a null field gives null
      // rather than the text "null".
      if (__tlogo == null)
      {
         return null;
      }
      else
      {
         return this.__tlogo.toString();
      }
   }

   /**	Sets tlogo from its name.
		@param __newValue the name of the tlogo value
   */
   public void set__tlogo(java.lang.String __newValue)
   {
	   // Converts a name back to a kind value through TlogoKindEnum.forName. This and the other
	   // double-underscore accessors skip the connection check, the read-only check and the change
	   // tracking that setTlogo performs.
	   this.__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(__newValue);
   }

	/** 
		 * originalLanguage
	*/
	protected java.lang.String __originalLanguage = null;

	/**
		Access method for originalLanguage.
		@return Value for originalLanguage.
	*/
	public java.lang.String getOriginalLanguage() 
	{
		// Holds a language as a plain String; it is not the connection language that the text
		// caches are keyed by.
		this.assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	/**
		changeable property setter method for originalLanguage.
		@param newValue Value for originalLanguage.
	*/
	public void setOriginalLanguage(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		this.__originalLanguage = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("originalLanguage");
	}

	/** 
		 * generated
	*/
	protected boolean __generated = false;

	/**
		Access method for generated.
		@return Value for generated.
	*/
	public boolean isGenerated() 
	{
		// __generated is a primitive that starts false, so a fresh instance reports false rather
		// than an unset value.
		this.assertConnectionOpen("___createInstance(...)");
		return __generated;
	}

	/**
		changeable property setter method for generated.
		@param newValue Value for generated.
	*/
	public void setGenerated(boolean newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		this.__generated = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("generated");
	}

	/** 
		 * contentRelease
	*/
	protected java.lang.String __contentRelease = null;

	/**
		Access method for contentRelease.
		@return Value for contentRelease.
	*/
	public java.lang.String getContentRelease() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	/**
		changeable property setter method for contentRelease.
		@param newValue Value for contentRelease.
	*/
	public void setContentRelease(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Stored as given, null included; the setters of the String attributes do not inspect the
		// content.
		this.__contentRelease = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("contentRelease");
	}

	/** 
		 * contentTimeStamp
	*/
	protected java.lang.String __contentTimeStamp = null;

	/**
		Access method for contentTimeStamp.
		@return Value for contentTimeStamp.
	*/
	public java.lang.String getContentTimeStamp() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	/**
		changeable property setter method for contentTimeStamp.
		@param newValue Value for contentTimeStamp.
	*/
	public void setContentTimeStamp(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// The time stamp is held as a plain String; nothing in this class parses it or checks its
		// format.
		this.__contentTimeStamp = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("contentTimeStamp");
	}

	/** 
		 * componentBCT
	*/
	protected java.lang.String __componentBct = null;

	/**
		Access method for componentBCT.
		@return Value for componentBCT.
	*/
	public java.lang.String getComponentBct() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	/**
		changeable property setter method for componentBCT.
		@param newValue Value for componentBCT.
	*/
	public void setComponentBct(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// The field is spelled __componentBct, but the name recorded on the next line and used as
		// the feature key is "componentBCT", so refSetValue or refGetValue called with
		// "componentBct" throws InvalidCallException.
		this.__componentBct = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("componentBCT");
	}

	/** 
		 * lastChangeAt
	*/
	protected java.lang.String __lastChangeAt = null;

	/**
		Access method for lastChangeAt.
		@return Value for lastChangeAt.
	*/
	public java.lang.String getLastChangeAt() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	/**
		changeable property setter method for lastChangeAt.
		@param newValue Value for lastChangeAt.
	*/
	public void setLastChangeAt(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// lastChangeAt is a String attribute held on this object, separate from the lastChangedBy
		// association end, which is kept as a repository link.
		this.__lastChangeAt = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("lastChangeAt");
	}

	/** 
		 * objectStatus
	*/
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;

	/**
		Access method for objectStatus.
		@return Value for objectStatus.
	*/
	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		// Kind-typed attributes such as this one start as null, and refGetValue and
		// get___AttributesValues pass that null through unchanged.
		return __objectStatus;
	}

	/**
		changeable property setter method for objectStatus.
		@param newValue Value for objectStatus.
	*/
	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		this.__objectStatus = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("objectStatus");
	}

   /**	Returns objectStatus as its string form.
		@return the string form of objectStatus, or null
   */
   public java.lang.String get__objectStatus()
   {
      if (__objectStatus == null)
      {
         return null;
      }
      else
      {
         return this.__objectStatus.toString();
      }
   }

   /**	Sets objectStatus from its name.
		@param __newValue the name of the objectStatus value
   */
   public void set__objectStatus(java.lang.String __newValue)
   {
	   // Same conversion as set__tlogo, through ObjectStatusKindEnum.forName, with no connection
	   // check and no state change recorded.
	   this.__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(__newValue);
   }

	/** 
		 * objectVersion
	*/
	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

	/**
		Access method for objectVersion.
		@return Value for objectVersion.
	*/
	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	/**
		changeable property setter method for objectVersion.
		@param newValue Value for objectVersion.
	*/
	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Same setter shape as setTlogo, and likewise this setter does not set an immediate
		// composite on the new kind value.
		this.__objectVersion = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("objectVersion");
	}

   /**	Returns objectVersion as its string form.
		@return the string form of objectVersion, or null
   */
   public java.lang.String get__objectVersion()
   {
      if (__objectVersion == null)
      {
         return null;
      }
      else
      {
         return this.__objectVersion.toString();
      }
   }

   /**	Sets objectVersion from its name.
		@param __newValue the name of the objectVersion value
   */
   public void set__objectVersion(java.lang.String __newValue)
   {
	   this.__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(__newValue);
   }

	/** 
		 * owner
	*/
	protected java.lang.String __owner = null;

	/**
		Access method for owner.
		@return Value for owner.
	*/
	public java.lang.String getOwner() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	/**
		changeable property setter method for owner.
		@param newValue Value for owner.
	*/
	public void setOwner(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		this.__owner = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("owner");
	}

	/** 
		 * icon
	*/
	protected java.lang.String __icon = null;

	/**
		Access method for icon.
		@return Value for icon.
	*/
	public java.lang.String getIcon() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	/**
		changeable property setter method for icon.
		@param newValue Value for icon.
	*/
	public void setIcon(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Same setter shape as setTlogo; a read-only instance keeps its old icon value.
		this.__icon = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("icon");
	}

	/** 
		 * queryElementType
	*/
	protected java.lang.String __queryElementType = null;

	/**
		Access method for queryElementType.
		@return Value for queryElementType.
	*/
	public java.lang.String getQueryElementType() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	/**
		changeable property setter method for queryElementType.
		@param newValue Value for queryElementType.
	*/
	public void setQueryElementType(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Same setter shape as setTlogo, recording "queryElementType", which is also its key in
		// ___mapFeatureId.
		this.__queryElementType = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("queryElementType");
	}

	/** 
		 * techname
	*/
	protected java.lang.String __techname = null;

	/**
		Access method for techname.
		@return Value for techname.
	*/
	public java.lang.String getTechname() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	/**
		changeable property setter method for techname.
		@param newValue Value for techname.
	*/
	public void setTechname(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		this.__techname = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("techname");
	}

	/** 
		 * origin
	*/
	protected com.sap.ip.bi.core.OriginKind __origin = null;

	/**
		Access method for origin.
		@return Value for origin.
	*/
	public com.sap.ip.bi.core.OriginKind getOrigin() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	/**
		changeable property setter method for origin.
		@param newValue Value for origin.
	*/
	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Same setter shape as setTlogo; refSetValue is the path that also sets this object as the
		// origin value's immediate composite.
		this.__origin = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("origin");
	}

   /**	Returns origin as its string form.
		@return the string form of origin, or null
   */
   public java.lang.String get__origin()
   {
      if (__origin == null)
      {
         return null;
      }
      else
      {
         return this.__origin.toString();
      }
   }

   /**	Sets origin from its name.
		@param __newValue the name of the origin value
   */
   public void set__origin(java.lang.String __newValue)
   {
	   this.__origin = com.sap.ip.bi.core.OriginKindEnum.forName(__newValue);
   }

	/** 
		 * name
	*/
	protected java.lang.String __name = null;

	/**
		Access method for name.
		@return Value for name.
	*/
	public java.lang.String getName() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	/**
		changeable property setter method for name.
		@param newValue Value for name.
	*/
	public void setName(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		this.__name = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("name");
	}

	/**
		Returns the name without checking the connection.
		@return value for name.
	*/
	protected java.lang.String get___NameMetamodelSpecific()
	{
		// Reads the field without assertConnectionOpen, so unlike getName it also works while the
		// connection is closed.
		return this.__name;
	}

	/** 
		 * visibility
	*/
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

	/**
		Access method for visibility.
		@return Value for visibility.
	*/
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	/**
		changeable property setter method for visibility.
		@param newValue Value for visibility.
	*/
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		this.__visibility = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("visibility");
	}

   /**	Returns visibility as its string form.
		@return the string form of visibility, or null
   */
   public java.lang.String get__visibility()
   {
      if (__visibility == null)
      {
         return null;
      }
      else
      {
         return this.__visibility.toString();
      }
   }

   /**	Sets visibility from its name.
		@param __newValue the name of the visibility value
   */
   public void set__visibility(java.lang.String __newValue)
   {
	   // Unlike the other forName conversions here, the result is cast, so a value of any other
	   // type throws ClassCastException.
	   this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(__newValue);
   }

	/** 
		 * isAbstract
	*/
	protected boolean __isAbstract = false;

	/**
		Access method for isAbstract.
		@return Value for isAbstract.
	*/
	public boolean isAbstract() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		// The getter keeps the name isAbstract while the setter drops the prefix; the name
		// recorded and used as the feature key is "isAbstract".
		return __isAbstract;
	}

	/**
		changeable property setter method for isAbstract.
		@param newValue Value for isAbstract.
	*/
	public void setAbstract(boolean newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Records "isAbstract", not "abstract", matching the key in ___mapFeatureId; setPrivate
		// below follows the same naming.
		this.__isAbstract = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("isAbstract");
	}

	/** 
		 * isPrivate
	*/
	protected boolean __isPrivate = false;

	/**
		Access method for isPrivate.
		@return Value for isPrivate.
	*/
	public boolean isPrivate() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __isPrivate;
	}

	/**
		changeable property setter method for isPrivate.
		@param newValue Value for isPrivate.
	*/
	public void setPrivate(boolean newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Same shape as setAbstract, recording "isPrivate".
		this.__isPrivate = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("isPrivate");
	}

	/** 
		 * fieldName
	*/
	protected java.lang.String __fieldName = null;

	/**
		Access method for fieldName.
		@return Value for fieldName.
	*/
	public java.lang.String getFieldName() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __fieldName;
	}

	/**
		changeable property setter method for fieldName.
		@param newValue Value for fieldName.
	*/
	public void setFieldName(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		this.__fieldName = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("fieldName");
	}

	/** 
		 * attributeOnly
	*/
	protected boolean __attributeOnly = false;

	/**
		Access method for attributeOnly.
		@return Value for attributeOnly.
	*/
	public boolean isAttributeOnly() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __attributeOnly;
	}

	/**
		changeable property setter method for attributeOnly.
		@param newValue Value for attributeOnly.
	*/
	public void setAttributeOnly(boolean newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		this.__attributeOnly = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("attributeOnly");
	}

	/** 
		 * bexDescription
	*/
	protected com.sap.ip.bi.core.BexDescriptionKind __bexDescription = null;

	/**
		Access method for bexDescription.
		@return Value for bexDescription.
	*/
	public com.sap.ip.bi.core.BexDescriptionKind getBexDescription() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __bexDescription;
	}

	/**
		changeable property setter method for bexDescription.
		@param newValue Value for bexDescription.
	*/
	public void setBexDescription(com.sap.ip.bi.core.BexDescriptionKind newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Same setter shape as setTlogo; the kind value is stored without an immediate composite
		// being set.
		this.__bexDescription = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("bexDescription");
	}

   /**	Returns bexDescription as its string form.
		@return the string form of bexDescription, or null
   */
   public java.lang.String get__bexDescription()
   {
      if (__bexDescription == null)
      {
         return null;
      }
      else
      {
         return this.__bexDescription.toString();
      }
   }

   /**	Sets bexDescription from its name.
		@param __newValue the name of the bexDescription value
   */
   public void set__bexDescription(java.lang.String __newValue)
   {
	   this.__bexDescription = com.sap.ip.bi.core.BexDescriptionKindEnum.forName(__newValue);
   }

	/** 
		 * referencingInfoObject
	*/
	protected boolean __referencingInfoObject = false;

	/**
		Access method for referencingInfoObject.
		@return Value for referencingInfoObject.
	*/
	public boolean isReferencingInfoObject() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __referencingInfoObject;
	}

	/**
		changeable property setter method for referencingInfoObject.
		@param newValue Value for referencingInfoObject.
	*/
	public void setReferencingInfoObject(boolean newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		this.__referencingInfoObject = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("referencingInfoObject");
	}

	/** 
		 * cumulativeValue
	*/
	protected boolean __cumulativeValue = false;

	/**
		Access method for cumulativeValue.
		@return Value for cumulativeValue.
	*/
	public boolean isCumulativeValue() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __cumulativeValue;
	}

	/**
		changeable property setter method for cumulativeValue.
		@param newValue Value for cumulativeValue.
	*/
	public void setCumulativeValue(boolean newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		this.__cumulativeValue = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("cumulativeValue");
	}

	/** 
		 * aggregation
	*/
	protected com.sap.ip.bi.core.AggregationKind __aggregation;

	/**
		Access method for aggregation.
		@return Value for aggregation.
	*/
	public com.sap.ip.bi.core.AggregationKind getAggregation() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __aggregation;
	}

	/**
		changeable property setter method for aggregation.
		@param newValue Value for aggregation.
	*/
	public void setAggregation(com.sap.ip.bi.core.AggregationKind newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Same setter shape as setTlogo. The value is independent of the aggregationCharacteristic
		// association end, which is kept as a repository link.
		this.__aggregation = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("aggregation");
	}

   /**	Returns aggregation as its string form.
		@return the string form of aggregation, or null
   */
   public java.lang.String get__aggregation()
   {
      if (__aggregation == null)
      {
         return null;
      }
      else
      {
         return this.__aggregation.toString();
      }
   }

   /**	Sets aggregation from its name.
		@param __newValue the name of the aggregation value
   */
   public void set__aggregation(java.lang.String __newValue)
   {
	   this.__aggregation = com.sap.ip.bi.core.AggregationKindEnum.forName(__newValue);
   }

	/** 
		 * exceptionalAggregation
	*/
	protected com.sap.ip.bi.core.ExceptionalAggregationKind __exceptionalAggregation;

	/**
		Access method for exceptionalAggregation.
		@return Value for exceptionalAggregation.
	*/
	public com.sap.ip.bi.core.ExceptionalAggregationKind getExceptionalAggregation() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __exceptionalAggregation;
	}

	/**
		changeable property setter method for exceptionalAggregation.
		@param newValue Value for exceptionalAggregation.
	*/
	public void setExceptionalAggregation(com.sap.ip.bi.core.ExceptionalAggregationKind newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Same setter shape as setTlogo, recording "exceptionalAggregation".
		this.__exceptionalAggregation = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("exceptionalAggregation");
	}

   /**	Returns exceptionalAggregation as its string form.
		@return the string form of exceptionalAggregation, or null
   */
   public java.lang.String get__exceptionalAggregation()
   {
      if (__exceptionalAggregation == null)
      {
         return null;
      }
      else
      {
         return this.__exceptionalAggregation.toString();
      }
   }

   /**	Sets exceptionalAggregation from its name.
		@param __newValue the name of the exceptionalAggregation value
   */
   public void set__exceptionalAggregation(java.lang.String __newValue)
   {
	   this.__exceptionalAggregation = com.sap.ip.bi.core.ExceptionalAggregationKindEnum.forName(__newValue);
   }

	/** 
		 * decimalPlaces
	*/
	protected java.lang.Integer __decimalPlaces = null;

	/**
		Access method for decimalPlaces.
		@return Value for decimalPlaces.
	*/
	public java.lang.Integer getDecimalPlaces() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		// decimalPlaces is an Integer, not an int, so null is a possible value, distinct from 0.
		return __decimalPlaces;
	}

	/**
		changeable property setter method for decimalPlaces.
		@param newValue Value for decimalPlaces.
	*/
	public void setDecimalPlaces(java.lang.Integer newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// No range check is made; any Integer, negative or null, is stored as given.
		this.__decimalPlaces = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("decimalPlaces");
	}

	/** 
		 * presentation
	*/
	protected java.lang.String __presentation = null;

	/**
		Access method for presentation.
		@return Value for presentation.
	*/
	public java.lang.String getPresentation() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __presentation;
	}

	/**
		changeable property setter method for presentation.
		@param newValue Value for presentation.
	*/
	public void setPresentation(java.lang.String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Same setter shape as setTlogo, recording "presentation".
		this.__presentation = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("presentation");
	}

	/** 
		 * maxPrecision
	*/
	protected boolean __maxPrecision = false;

	/**
		Access method for maxPrecision.
		@return Value for maxPrecision.
	*/
	public boolean isMaxPrecision() 
	{
		this.assertConnectionOpen("___createInstance(...)");
		return __maxPrecision;
	}

	/**
		changeable property setter method for maxPrecision.
		@param newValue Value for maxPrecision.
	*/
	public void setMaxPrecision(boolean newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Same setter shape as setTlogo; like the other boolean attributes, the field starts
		// false.
		this.__maxPrecision = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("maxPrecision");
	}

   /**
      lastChangedBy association end
      @return the companion relation.
   */
   public com.sap.ip.bi.businessinformation.User getLastChangedBy()	
   {
      // Single-valued association ends are read as a list from the associations container under
      // this association's id. The query names the end this object holds, which matches the
      // position of this in the setter's refAddLink call.
      this.assertConnectionOpen("getLastChangedBy");
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
      Object o = null;
      // A null or empty list gives null; with several linked objects, only the first one the
      // iterator returns is used.
      if (list != null && list.size() > 0)
      {
		  o = list.iterator().next();
     }
     // The cast throws ClassCastException if the linked object is not a User.
     return (com.sap.ip.bi.businessinformation.User)o;
   }

   /**
		changeable property setter method for lastChangedBy.
		@param newValue Value for lastChangedBy.
	*/
   public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
   {
		assertConnectionOpen("setLastChangedBy");
		// Association setters share the read-only check but, unlike attribute setters, neither set
		// the state to CHANGED nor record a changed attribute name.
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
      // newValue goes in the first position and this in the second, matching the querySecondEnd
      // call in getLastChangedBy.
      get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
   }

   /**
      responsible association end
      @return the companion relation.
   */
   public com.sap.ip.bi.businessinformation.User getResponsible()	
   {
      this.assertConnectionOpen("getResponsible");
      // responsible uses its own association id but the same layout as lastChangedBy, with this at
      // the second end.
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
      Object o = null;
      if (list != null && list.size() > 0)
      {
		  o = list.iterator().next();
     }
     return (com.sap.ip.bi.businessinformation.User)o;
   }

   /**
		changeable property setter method for responsible.
		@param newValue Value for responsible.
	*/
   public void setResponsible(com.sap.ip.bi.businessinformation.User newValue)
   {
		assertConnectionOpen("setResponsible");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
      // Stored with newValue first and this second, the layout getResponsible reads with
      // querySecondEnd.
      get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
   }

   /**
      softwarePackage association end
      @return the companion relation.
   */
   public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage()	
   {
      this.assertConnectionOpen("getSoftwarePackage");
      // softwarePackage follows the same single-valued pattern, with this at the second end of its
      // association.
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
      Object o = null;
      if (list != null && list.size() > 0)
      {
		  o = list.iterator().next();
     }
     return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
   }

   /**
		changeable property setter method for softwarePackage.
		@param newValue Value for softwarePackage.
	*/
   public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
   {
		assertConnectionOpen("setSoftwarePackage");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
      get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
   }

   /**
      dependsOn association end
      @return the companion relation.
   */
   public java.util.Collection getDependsOn()	
   {
      this.assertConnectionOpen("getDependsOn");
      // Multi-valued ends return the list from the container. On a read-only instance it is
      // wrapped in an UnmodifiableList first, so callers that add to it, such as refSetValue, act
      // on the wrapper instead.
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
   }

   /**
      usedBy association end
      @return the companion relation.
   */
   public java.util.Collection getUsedBy()	
   {
      this.assertConnectionOpen("getUsedBy");
      // usedBy reads the same association as dependsOn from the opposite end: queryFirstEnd here,
      // querySecondEnd there.
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
   }

   /**
      sendDataTo association end
      @return the companion relation.
   */
   public java.util.Collection getSendDataTo()	
   {
      this.assertConnectionOpen("getSendDataTo");
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
   }

   /**
      receiveDataFrom association end
      @return the companion relation.
   */
   public java.util.Collection getReceiveDataFrom()	
   {
      this.assertConnectionOpen("getReceiveDataFrom");
      // receiveDataFrom is the first-end view of the association whose second-end view is
      // getSendDataTo.
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
   }

   /**
      displayedIn association end
      @return the companion relation.
   */
   public java.util.Collection getDisplayedIn()	
   {
      this.assertConnectionOpen("getDisplayedIn");
      // This object is read as the first end of this association; no second-end view of it appears
      // in this class.
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
   }

   /**
      objectType association end
      @return the companion relation.
   */
   public com.sap.ip.bi.core.TlogoObjectType getObjectType()	
   {
      this.assertConnectionOpen("getObjectType");
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
      Object o = null;
      if (list != null && list.size() > 0)
      {
		  o = list.iterator().next();
     }
     return (com.sap.ip.bi.core.TlogoObjectType)o;
   }

   /**
		changeable property setter method for objectType.
		@param newValue Value for objectType.
	*/
   public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue)
   {
		assertConnectionOpen("setObjectType");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
      // Stored with newValue first and this second, the layout getObjectType reads with
      // querySecondEnd.
      get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
   }

   /**
      clientDependency association end
      @return the companion relation.
   */
   public java.util.Collection getClientDependency()	
   {
      this.assertConnectionOpen("getClientDependency");
      // clientDependency, constraint and importer below are multi-valued ends read with this at
      // the first end of their associations.
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
   }

   /**
      constraint association end
      @return the companion relation.
   */
   public java.util.Collection getConstraint()	
   {
      this.assertConnectionOpen("getConstraint");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
   }

   /**
      importer association end
      @return the companion relation.
   */
   public java.util.Collection getImporter()	
   {
      this.assertConnectionOpen("getImporter");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
   }

   /**
      namespace association end
      @return the companion relation.
   */
   public org.omg.cwm.objectmodel.core.Namespace getNamespace()	
   {
      this.assertConnectionOpen("getNamespace");
      // namespace is single-valued like lastChangedBy but reads the first end, matching the order
      // used in setNamespace.
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
      Object o = null;
      if (list != null && list.size() > 0)
      {
		  o = list.iterator().next();
     }
     return (org.omg.cwm.objectmodel.core.Namespace)o;
   }

   /**
		changeable property setter method for namespace.
		@param newValue Value for namespace.
	*/
   public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
   {
		assertConnectionOpen("setNamespace");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
      // Here this is put in the first position, the reverse of most other association setters, so
      // getNamespace reads with queryFirstEnd and getOwnedElement reads the same association from
      // the second end.
      get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
   }

   /**
      ownedElement association end
      @return the companion relation.
   */
   public java.util.Collection getOwnedElement()	
   {
      this.assertConnectionOpen("getOwnedElement");
      // Same association id as getNamespace, read from the second end; refDelete calls refDelete
      // on each non-null object listed here.
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
   }

   /**
      feature association end
      @return the companion relation.
   */
   public java.util.List getFeature()	
   {
      this.assertConnectionOpen("getFeature");
      // Returned as a List, not a Collection; refSetValue casts its argument to List for this
      // feature, and refDelete also deletes the non-null objects listed here.
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
   }

   /**
      referenceInfoObject association end
      @return the companion relation.
   */
   public com.sap.ip.bi.core.InfoObject getReferenceInfoObject()	
   {
      this.assertConnectionOpen("getReferenceInfoObject");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A3AFA898E1A2B0AC367FF640A45A6238", this);
      Object o = null;
      if (list != null && list.size() > 0)
      {
		  o = list.iterator().next();
     }
     return (com.sap.ip.bi.core.InfoObject)o;
   }

   /**
		changeable property setter method for referenceInfoObject.
		@param newValue Value for referenceInfoObject.
	*/
   public void setReferenceInfoObject(com.sap.ip.bi.core.InfoObject newValue)
   {
		assertConnectionOpen("setReferenceInfoObject");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
      // this is again in the first position, matching queryFirstEnd in getReferenceInfoObject.
      get___Repository().getAssociationsContainer().refAddLink("A3AFA898E1A2B0AC367FF640A45A6238", this, newValue);
   }

   /**
      dataType association end
      @return the companion relation.
   */
   public com.sap.ip.bi.datatypes.ElementaryDataType getDataType()	
   {
      this.assertConnectionOpen("getDataType");
      // dataType is single-valued with this at the second end, so the first linked object found is
      // returned.
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("B8817DBA-A564-44CC-1918-843D7D90", this);
      Object o = null;
      if (list != null && list.size() > 0)
      {
		  o = list.iterator().next();
     }
     return (com.sap.ip.bi.datatypes.ElementaryDataType)o;
   }

   /**
		changeable property setter method for dataType.
		@param newValue Value for dataType.
	*/
   public void setDataType(com.sap.ip.bi.datatypes.ElementaryDataType newValue)
   {
		assertConnectionOpen("setDataType");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
      get___Repository().getAssociationsContainer().refAddLink("B8817DBA-A564-44CC-1918-843D7D90", newValue, this);
   }

   /**
      aggregationCharacteristic association end
      @return the companion relation.
   */
   public com.sap.ip.bi.core.BaseCharacteristic getAggregationCharacteristic()	
   {
      this.assertConnectionOpen("getAggregationCharacteristic");
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4368FC69-C90B-DD4D-7004-2D773CD1", this);
      Object o = null;
      if (list != null && list.size() > 0)
      {
		  o = list.iterator().next();
     }
     return (com.sap.ip.bi.core.BaseCharacteristic)o;
   }

   /**
		changeable property setter method for aggregationCharacteristic.
		@param newValue Value for aggregationCharacteristic.
	*/
   public void setAggregationCharacteristic(com.sap.ip.bi.core.BaseCharacteristic newValue)
   {
		assertConnectionOpen("setAggregationCharacteristic");
		if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
      // Same layout as dataType: newValue first, this second, read back with querySecondEnd.
      get___Repository().getAssociationsContainer().refAddLink("4368FC69-C90B-DD4D-7004-2D773CD1", newValue, this);
   }

	/**
	 * Constructor setting all upper class and direct attributes
	 */
	public Time(com.sap.ip.mmr.IRepository __repository
		, java.lang.String pTextShort
		, java.lang.String pTextLong
		, com.sap.ip.bi.core.TlogoKind pTlogo
		, java.lang.String pOriginalLanguage
		, boolean pGenerated
		, java.lang.String pContentRelease
		, java.lang.String pContentTimeStamp
		, java.lang.String pComponentBCT
		, java.lang.String pLastChangeAt
		, com.sap.ip.bi.core.ObjectStatusKind pObjectStatus
		, com.sap.ip.bi.core.ObjectVersionKind pObjectVersion
		, java.lang.String pOwner
		, java.lang.String pIcon
		, java.lang.String pQueryElementType
		, java.lang.String pTechname
		, com.sap.ip.bi.core.OriginKind pOrigin
		, java.lang.String pName
		, org.omg.cwm.objectmodel.core.VisibilityKind pVisibility
		, boolean pIsAbstract
		, boolean pIsPrivate
		, java.lang.String pFieldName
		, boolean pAttributeOnly
		, com.sap.ip.bi.core.BexDescriptionKind pBexDescription
		, boolean pReferencingInfoObject
		, boolean pCumulativeValue
		, com.sap.ip.bi.core.AggregationKind pAggregation
		, com.sap.ip.bi.core.ExceptionalAggregationKind pExceptionalAggregation
		, java.lang.Integer pDecimalPlaces
		, java.lang.String pPresentation
		, boolean pMaxPrecision
)
	{
		// Sets every attribute field directly, bypassing the setters, so no read-only check runs,
		// the state is not set to CHANGED and no attribute name is recorded.
		super(__repository);
		this.___init(); // Post constructor initialization
 		// This reads the language through the repository's connection, so unlike the other
 		// constructors it needs a repository with a connection spec and locale. Each text is
 		// stored under that one language only.
 		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), pTextShort);
 		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), pTextLong);
		__tlogo = pTlogo;
		// Kind values that are themselves repository instances get this object as their immediate
		// composite. The same eight kind-typed fields are handled by set___Repository and
		// clearTransientAttributes.
		if (pTlogo instanceof IMMRInstance)
		{
			((IMMRInstance)pTlogo).set___ImmediateComposite(this);
		}
		__originalLanguage = pOriginalLanguage;
		__generated = pGenerated;
		__contentRelease = pContentRelease;
		__contentTimeStamp = pContentTimeStamp;
		__componentBct = pComponentBCT;
		__lastChangeAt = pLastChangeAt;
		__objectStatus = pObjectStatus;
		if (pObjectStatus instanceof IMMRInstance)
		{
			((IMMRInstance)pObjectStatus).set___ImmediateComposite(this);
		}
		__objectVersion = pObjectVersion;
		if (pObjectVersion instanceof IMMRInstance)
		{
			((IMMRInstance)pObjectVersion).set___ImmediateComposite(this);
		}
		__owner = pOwner;
		__icon = pIcon;
		__queryElementType = pQueryElementType;
		__techname = pTechname;
		__origin = pOrigin;
		if (pOrigin instanceof IMMRInstance)
		{
			((IMMRInstance)pOrigin).set___ImmediateComposite(this);
		}
		__name = pName;
		__visibility = pVisibility;
		if (pVisibility instanceof IMMRInstance)
		{
			((IMMRInstance)pVisibility).set___ImmediateComposite(this);
		}
		__isAbstract = pIsAbstract;
		__isPrivate = pIsPrivate;
		__fieldName = pFieldName;
		__attributeOnly = pAttributeOnly;
		__bexDescription = pBexDescription;
		if (pBexDescription instanceof IMMRInstance)
		{
			((IMMRInstance)pBexDescription).set___ImmediateComposite(this);
		}
		__referencingInfoObject = pReferencingInfoObject;
		__cumulativeValue = pCumulativeValue;
		__aggregation = pAggregation;
		if (pAggregation instanceof IMMRInstance)
		{
			((IMMRInstance)pAggregation).set___ImmediateComposite(this);
		}
		__exceptionalAggregation = pExceptionalAggregation;
		if (pExceptionalAggregation instanceof IMMRInstance)
		{
			((IMMRInstance)pExceptionalAggregation).set___ImmediateComposite(this);
		}
		__decimalPlaces = pDecimalPlaces;
		__presentation = pPresentation;
		__maxPrecision = pMaxPrecision;
	}

   /**
	* Post constructor initialization
	*/
	private void ___init()
	{
	      // Sets the type's qualified name parts and the meta-object id; both constructors call
	      // this right after super, and calls to set___MofIdMetaObject do not change the id.
	      ___generatorVersion = "2.4.0";
	      this.___qualifiedNameOfType = new String[] {"bi", "core", "Time" };

		   // MOF id of the meta class
		   ___mofIdMetaObject = "0A0BA0A0-134A-2759-2A68-A50C93D7";
	      ___qualifiedNameImmediatePackage = new String[] {"bi", "core" };
	}

	/**
		clone
	*/
	public com.sap.ip.mmr.IMMRInstance ___clone()
	{
		// The clone shares this object's repository and getMmrId() value. The single-argument
		// constructor runs ___init, and ___copy then fills the fields.
		com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.core.impl.Time(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		// ___copy reads the source through its getters, so this object's connection must be open
		// when cloning.
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations()
	{
		return true;
	}

	/**
	 * The body is empty, so the meta-object id set in ___init stays as it is.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
	}

	/**
	 * Static, so one name-to-id map serves every instance; it stays null until the first
	 * initFeatureConstants call.
	 */
	private static transient java.util.Map ___mapFeatureId = null;


	/**
	 * The switches in refSetValue and refGetValue use these constants as case labels, and
	 * initFeatureConstants registers the feature names under them. Ids 0 to 29 are
	 * attributes, 30 to 47 are association ends, and 48 to 50 are the inherited features.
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
	public static final int ___FeatureID_isPrivate = 19;
	public static final int ___FeatureID_fieldName = 20;
	public static final int ___FeatureID_attributeOnly = 21;
	public static final int ___FeatureID_bexDescription = 22;
	public static final int ___FeatureID_referencingInfoObject = 23;
	public static final int ___FeatureID_cumulativeValue = 24;
	public static final int ___FeatureID_aggregation = 25;
	public static final int ___FeatureID_exceptionalAggregation = 26;
	public static final int ___FeatureID_decimalPlaces = 27;
	public static final int ___FeatureID_presentation = 28;
	public static final int ___FeatureID_maxPrecision = 29;
	/**
	 * Association ends start at 30. Each of ids 30 to 47 is matched with a typed getter in
	 * refGetValue and with a setter or an addAll call in refSetValue.
	 */
	public static final int ___FeatureID_lastChangedBy = 30;
	public static final int ___FeatureID_responsible = 31;
	public static final int ___FeatureID_softwarePackage = 32;
	public static final int ___FeatureID_dependsOn = 33;
	public static final int ___FeatureID_usedBy = 34;
	public static final int ___FeatureID_sendDataTo = 35;
	public static final int ___FeatureID_receiveDataFrom = 36;
	public static final int ___FeatureID_displayedIn = 37;
	public static final int ___FeatureID_objectType = 38;
	public static final int ___FeatureID_clientDependency = 39;
	public static final int ___FeatureID_constraint = 40;
	public static final int ___FeatureID_importer = 41;
	public static final int ___FeatureID_namespace = 42;
	public static final int ___FeatureID_ownedElement = 43;
	public static final int ___FeatureID_feature = 44;
	public static final int ___FeatureID_referenceInfoObject = 45;
	public static final int ___FeatureID_dataType = 46;
	public static final int ___FeatureID_aggregationCharacteristic = 47;
	public static final int ___FeatureID____description = 48;
	public static final int ___FeatureID____qualifiedNameOfType = 49;
	public static final int ___FeatureID____deployUnit = 50;

	public void initFeatureConstants()
	{
		// Fills the map only while it is still null, so later calls return at once; refSetValue
		// and refGetValue call this before every lookup.
		if (___mapFeatureId == null)
		{
			___mapFeatureId = new java.util.HashMap();

			___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
			// Both text names share one id. refGetValue tells them apart by comparing the name
			// again, but refSetValue does not, so setting "textShortAllLanguages" stores a single
			// String under the connection language, and passing a Map there throws
			// ClassCastException.
			___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));
			___mapFeatureId.put("componentBCT", new java.lang.Integer(___FeatureID_componentBct));
			___mapFeatureId.put("lastChangeAt", new java.lang.Integer(___FeatureID_lastChangeAt));
			___mapFeatureId.put("objectStatus", new java.lang.Integer(___FeatureID_objectStatus));
			___mapFeatureId.put("objectVersion", new java.lang.Integer(___FeatureID_objectVersion));
			___mapFeatureId.put("owner", new java.lang.Integer(___FeatureID_owner));
			___mapFeatureId.put("icon", new java.lang.Integer(___FeatureID_icon));
			___mapFeatureId.put("queryElementType", new java.lang.Integer(___FeatureID_queryElementType));
			___mapFeatureId.put("techname", new java.lang.Integer(___FeatureID_techname));
			___mapFeatureId.put("origin", new java.lang.Integer(___FeatureID_origin));
			___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
			___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
			___mapFeatureId.put("isAbstract", new java.lang.Integer(___FeatureID_isAbstract));
			___mapFeatureId.put("isPrivate", new java.lang.Integer(___FeatureID_isPrivate));
			___mapFeatureId.put("fieldName", new java.lang.Integer(___FeatureID_fieldName));
			___mapFeatureId.put("attributeOnly", new java.lang.Integer(___FeatureID_attributeOnly));
			___mapFeatureId.put("bexDescription", new java.lang.Integer(___FeatureID_bexDescription));
			___mapFeatureId.put("referencingInfoObject", new java.lang.Integer(___FeatureID_referencingInfoObject));
			___mapFeatureId.put("cumulativeValue", new java.lang.Integer(___FeatureID_cumulativeValue));
			___mapFeatureId.put("aggregation", new java.lang.Integer(___FeatureID_aggregation));
			___mapFeatureId.put("exceptionalAggregation", new java.lang.Integer(___FeatureID_exceptionalAggregation));
			___mapFeatureId.put("decimalPlaces", new java.lang.Integer(___FeatureID_decimalPlaces));
			___mapFeatureId.put("presentation", new java.lang.Integer(___FeatureID_presentation));
			___mapFeatureId.put("maxPrecision", new java.lang.Integer(___FeatureID_maxPrecision));
			___mapFeatureId.put("lastChangedBy", new java.lang.Integer(___FeatureID_lastChangedBy));
			___mapFeatureId.put("responsible", new java.lang.Integer(___FeatureID_responsible));
			___mapFeatureId.put("softwarePackage", new java.lang.Integer(___FeatureID_softwarePackage));
			___mapFeatureId.put("dependsOn", new java.lang.Integer(___FeatureID_dependsOn));
			___mapFeatureId.put("usedBy", new java.lang.Integer(___FeatureID_usedBy));
			___mapFeatureId.put("sendDataTo", new java.lang.Integer(___FeatureID_sendDataTo));
			___mapFeatureId.put("receiveDataFrom", new java.lang.Integer(___FeatureID_receiveDataFrom));
			___mapFeatureId.put("displayedIn", new java.lang.Integer(___FeatureID_displayedIn));
			___mapFeatureId.put("objectType", new java.lang.Integer(___FeatureID_objectType));
			___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
			___mapFeatureId.put("ownedElement", new java.lang.Integer(___FeatureID_ownedElement));
			___mapFeatureId.put("feature", new java.lang.Integer(___FeatureID_feature));
			___mapFeatureId.put("referenceInfoObject", new java.lang.Integer(___FeatureID_referenceInfoObject));
			___mapFeatureId.put("dataType", new java.lang.Integer(___FeatureID_dataType));
			___mapFeatureId.put("aggregationCharacteristic", new java.lang.Integer(___FeatureID_aggregationCharacteristic));
			// The three triple-underscore names reach features kept by the base, through
			// set___Description, set___QualifiedNameOfType and set___DeployUnit and their getters.
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}

	/**
		Sets an attribute or reference link by feature name.
		@param featureName The name for the feature to set.
		@param value The value corresponding to the feature.
	*/
	public void refSetValue(java.lang.String featureName, java.lang.Object value)
	{
		// Resolves the name to an id, then sets the value. Attribute cases write the field
		// directly, with no read-only check and no changed-name record, while single-valued
		// association cases go through the typed setters.
		this.assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
		{
			// A null name is rejected with InvalidNameException before the map is touched.
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();

		// Names are matched exactly, as HashMap keys. For example, "textLong" maps to 1 and
		// "___deployUnit" to 50, while a name missing from the map goes to the
		// InvalidCallException at the end.
		java.lang.Object featureObj = ___mapFeatureId.get(featureName);
		if (featureObj != null)
		{
			java.lang.Integer featureId = (java.lang.Integer)featureObj;
			switch (featureId.intValue())
			{
         

				case ___FeatureID_textShort:
					// Stores the text under the connection language only, the same key
					// getTextShort reads; a value that is not a String throws ClassCastException.
					__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String)value);
					set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_textLong:
					__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String)value);
					set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_tlogo:
					// The getter's result is discarded; the call runs its connection check.
					this.getTlogo();
					__tlogo = ((com.sap.ip.bi.core.TlogoKind)value);
					// As in the full constructor, a kind value that is a repository instance gets
					// this object as its immediate composite.
					if (value instanceof com.sap.ip.mmr.IMMRInstance)
					{
						((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
					}
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_originalLanguage:
					this.getOriginalLanguage();
					__originalLanguage = ((java.lang.String)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_generated:
					this.isGenerated();
					// The value must be a Boolean: null throws NullPointerException when unboxed,
					// and any other type throws ClassCastException.
					__generated = (((java.lang.Boolean)value).booleanValue());
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_contentRelease:
					this.getContentRelease();
					__contentRelease = ((java.lang.String)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_contentTimeStamp:
					this.getContentTimeStamp();
					__contentTimeStamp = ((java.lang.String)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_componentBct:
					this.getComponentBct();
					__componentBct = ((java.lang.String)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_lastChangeAt:
					this.getLastChangeAt();
					__lastChangeAt = ((java.lang.String)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_objectStatus:
					this.getObjectStatus();
					__objectStatus = ((com.sap.ip.bi.core.ObjectStatusKind)value);
					if (value instanceof com.sap.ip.mmr.IMMRInstance)
					{
						((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
					}
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_objectVersion:
					this.getObjectVersion();
					__objectVersion = ((com.sap.ip.bi.core.ObjectVersionKind)value);
					if (value instanceof com.sap.ip.mmr.IMMRInstance)
					{
						((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
					}
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_owner:
					this.getOwner();
					__owner = ((java.lang.String)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_icon:
					this.getIcon();
					__icon = ((java.lang.String)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_queryElementType:
					this.getQueryElementType();
					__queryElementType = ((java.lang.String)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_techname:
					this.getTechname();
					__techname = ((java.lang.String)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_origin:
					this.getOrigin();
					__origin = ((com.sap.ip.bi.core.OriginKind)value);
					if (value instanceof com.sap.ip.mmr.IMMRInstance)
					{
						((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
					}
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_name:
					this.getName();
					__name = ((java.lang.String)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_visibility:
					this.getVisibility();
					__visibility = ((org.omg.cwm.objectmodel.core.VisibilityKind)value);
					if (value instanceof com.sap.ip.mmr.IMMRInstance)
					{
						((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
					}
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_isAbstract:
					this.isAbstract();
					__isAbstract = (((java.lang.Boolean)value).booleanValue());
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_isPrivate:
					this.isPrivate();
					__isPrivate = (((java.lang.Boolean)value).booleanValue());
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_fieldName:
					this.getFieldName();
					__fieldName = ((java.lang.String)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_attributeOnly:
					this.isAttributeOnly();
					__attributeOnly = (((java.lang.Boolean)value).booleanValue());
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_bexDescription:
					this.getBexDescription();
					__bexDescription = ((com.sap.ip.bi.core.BexDescriptionKind)value);
					if (value instanceof com.sap.ip.mmr.IMMRInstance)
					{
						((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
					}
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_referencingInfoObject:
					this.isReferencingInfoObject();
					__referencingInfoObject = (((java.lang.Boolean)value).booleanValue());
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_cumulativeValue:
					this.isCumulativeValue();
					__cumulativeValue = (((java.lang.Boolean)value).booleanValue());
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_aggregation:
					this.getAggregation();
					__aggregation = ((com.sap.ip.bi.core.AggregationKind)value);
					if (value instanceof com.sap.ip.mmr.IMMRInstance)
					{
						((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
					}
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_exceptionalAggregation:
					this.getExceptionalAggregation();
					__exceptionalAggregation = ((com.sap.ip.bi.core.ExceptionalAggregationKind)value);
					if (value instanceof com.sap.ip.mmr.IMMRInstance)
					{
						((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
					}
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_decimalPlaces:
					this.getDecimalPlaces();
					// A null value is accepted here because the field is an Integer.
					__decimalPlaces = ((java.lang.Integer)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_presentation:
					this.getPresentation();
					__presentation = ((java.lang.String)value);
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_maxPrecision:
					this.isMaxPrecision();
					__maxPrecision = (((java.lang.Boolean)value).booleanValue());
			    	set___State(StateEnum.STATE_CHANGED);
				break;


				case ___FeatureID_lastChangedBy:
					// Going through setLastChangedBy keeps the read-only check for single-valued
					// association ends.
					this.setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
				break;


				case ___FeatureID_responsible:
					this.setResponsible((com.sap.ip.bi.businessinformation.User)value);
				break;


				case ___FeatureID_softwarePackage:
					this.setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
				break;


				case ___FeatureID_dependsOn:
					// Multi-valued ends add the given elements to the list from getDependsOn; on a
					// read-only instance the add goes to the UnmodifiableList wrapper.
					this.getDependsOn().addAll((java.util.Collection)value);
				break;


				case ___FeatureID_usedBy:
					this.getUsedBy().addAll((java.util.Collection)value);
				break;


				case ___FeatureID_sendDataTo:
					this.getSendDataTo().addAll((java.util.Collection)value);
				break;


				case ___FeatureID_receiveDataFrom:
					this.getReceiveDataFrom().addAll((java.util.Collection)value);
				break;


				case ___FeatureID_displayedIn:
					this.getDisplayedIn().addAll((java.util.Collection)value);
				break;


				case ___FeatureID_objectType:
					this.setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
				break;


				case ___FeatureID_clientDependency:
					this.getClientDependency().addAll((java.util.Collection)value);
				break;


				case ___FeatureID_constraint:
					this.getConstraint().addAll((java.util.Collection)value);
				break;


				case ___FeatureID_importer:
					this.getImporter().addAll((java.util.Collection)value);
				break;


				case ___FeatureID_namespace:
					this.setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
				break;


				case ___FeatureID_ownedElement:
					this.getOwnedElement().addAll((java.util.Collection)value);
				break;


				case ___FeatureID_feature:
					// feature expects a List, matching the List returned by getFeature.
					this.getFeature().addAll((java.util.List)value);
				break;


				case ___FeatureID_referenceInfoObject:
					this.setReferenceInfoObject((com.sap.ip.bi.core.InfoObject)value);
				break;


				case ___FeatureID_dataType:
					this.setDataType((com.sap.ip.bi.datatypes.ElementaryDataType)value);
				break;


				case ___FeatureID_aggregationCharacteristic:
					this.setAggregationCharacteristic((com.sap.ip.bi.core.BaseCharacteristic)value);
				break;

				case ___FeatureID____description:
					set___Description((java.lang.String)value);
				break;
				case ___FeatureID____qualifiedNameOfType:
					// The text form of the qualified name is decoded into parts, the reverse of
					// the encoding refGetValue applies.
					set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
				break;
				case ___FeatureID____deployUnit:
					set___DeployUnit((java.lang.String)value);
				break;
				default:
					// Every id in the map has a case above, so this is reached only if the map
					// gains an id without a case.
					throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			}
		}
		else
		{
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}


	/**
		Gets an attribute or outbound reference link
		@param featureName The name for the feature to get.
		@return The value corresponding to the feature as a Java object
	*/
	public java.lang.Object refGetValue(java.lang.String featureName)
	{
		// Mirrors refSetValue: the name is resolved through the same map, and most cases call the
		// typed getter, so values come back as the getters return them, with booleans boxed.
		this.assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
		{
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();

		java.lang.Object featureObj = ___mapFeatureId.get(featureName);
		if (featureObj != null)
		{
			java.lang.Object oReturn = null;
			java.lang.Integer featureId = (java.lang.Integer)featureObj;
			switch (featureId.intValue())
			{

				case ___FeatureID_textShort:
					if (featureName.compareTo("textShort") == 0)
					{
						// Reads the cache only. Unlike getTextShort, a language not loaded yet
						// gives null instead of a repository query.
						oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
					}
					else
					if (featureName.compareTo("textShortAllLanguages") == 0)
					{
						// Example: "textShortAllLanguages" maps to id 0, fails the first
						// comparison and lands here, returning the live cache map.
						oReturn = __textShort;
					}
				break;
				case ___FeatureID_textLong:
					if (featureName.compareTo("textLong") == 0)
					{
						oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
					}
					else
					if (featureName.compareTo("textLongAllLanguages") == 0)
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
					// Booleans are returned as the shared Boolean.TRUE or Boolean.FALSE constants,
					// so equal values are the same object.
					oReturn = isGenerated() ? Boolean.TRUE : Boolean.FALSE;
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
					oReturn = isAbstract() ? Boolean.TRUE : Boolean.FALSE;
				break;
				case ___FeatureID_isPrivate:
					oReturn = isPrivate() ? Boolean.TRUE : Boolean.FALSE;
				break;
				case ___FeatureID_fieldName:
					oReturn = getFieldName();
				break;
				case ___FeatureID_attributeOnly:
					oReturn = isAttributeOnly() ? Boolean.TRUE : Boolean.FALSE;
				break;
				case ___FeatureID_bexDescription:
					oReturn = getBexDescription();
				break;
				case ___FeatureID_referencingInfoObject:
					oReturn = isReferencingInfoObject() ? Boolean.TRUE : Boolean.FALSE;
				break;
				case ___FeatureID_cumulativeValue:
					oReturn = isCumulativeValue() ? Boolean.TRUE : Boolean.FALSE;
				break;
				case ___FeatureID_aggregation:
					oReturn = getAggregation();
				break;
				case ___FeatureID_exceptionalAggregation:
					oReturn = getExceptionalAggregation();
				break;
				case ___FeatureID_decimalPlaces:
					oReturn = getDecimalPlaces();
				break;
				case ___FeatureID_presentation:
					oReturn = getPresentation();
				break;
				case ___FeatureID_maxPrecision:
					oReturn = isMaxPrecision() ? Boolean.TRUE : Boolean.FALSE;
				break;
				case ___FeatureID_lastChangedBy:
					// Association ends come from the typed getters, so each call queries the
					// associations container again.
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
				case ___FeatureID_referenceInfoObject:
					oReturn = getReferenceInfoObject();
				break;
				case ___FeatureID_dataType:
					oReturn = getDataType();
				break;
				case ___FeatureID_aggregationCharacteristic:
					oReturn = getAggregationCharacteristic();
				break;
				case ___FeatureID____description:
					oReturn = get___Description();
				break;

				case ___FeatureID____qualifiedNameOfType:
					// Encodes the parts into one string, which the ___qualifiedNameOfType case of
					// refSetValue decodes again.
					oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;

				case ___FeatureID____deployUnit:
					oReturn = get___DeployUnit();
				break;

				default:
					// As in refSetValue, this is reached only if the map gains an id without a
					// case.
					throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			}
			return oReturn;
		}
		else
		{
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}
	}


	/**
		Invokes the named operation with the given arguments.
		@param requestedOperation The name of the operation to be invoked
		@param arguments The arguments to be passed to the operation
		@return The result as a Java object
	*/
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List arguments) throws javax.jmi.reflect.RefException
	{
		// No operations are handled: after the connection check, null is returned for any
		// operation name and arguments.
		this.assertConnectionOpen("refInvokeOperation(...)");
		java.lang.Object returnValue = null;


		return returnValue;
	}
   
	public void ___copy(IMMRInstance o)
	{
		// The base copies its part first. This class's fields are copied only when the source
		// implements the Time interface; otherwise only the base part is copied.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.core.Time)
		{
			if (__textShort == null)
			{
				__textShort = new java.util.HashMap();
			}
			// The maps are cleared and refilled rather than replaced, so this instance keeps its
			// own map objects, and later edits to the source's caches do not show up here.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.core.Time)o).getTextShortAllLanguages());
			if (__textLong == null)
			{
				__textLong = new java.util.HashMap();
			}
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.core.Time)o).getTextLongAllLanguages());
			// Kind values, the Integer and the strings are copied by reference, and each getter
			// asserts that the source's connection is open.
			__tlogo = ((com.sap.ip.bi.core.Time)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.core.Time)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.core.Time)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.core.Time)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.core.Time)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.core.Time)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.core.Time)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.core.Time)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.core.Time)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.core.Time)o).getOwner();
			__icon = ((com.sap.ip.bi.core.Time)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.core.Time)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.core.Time)o).getTechname();
			__origin = ((com.sap.ip.bi.core.Time)o).getOrigin();
			__name = ((com.sap.ip.bi.core.Time)o).getName();
			__visibility = ((com.sap.ip.bi.core.Time)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.core.Time)o).isAbstract();
			__isPrivate = ((com.sap.ip.bi.core.Time)o).isPrivate();
			__fieldName = ((com.sap.ip.bi.core.Time)o).getFieldName();
			__attributeOnly = ((com.sap.ip.bi.core.Time)o).isAttributeOnly();
			__bexDescription = ((com.sap.ip.bi.core.Time)o).getBexDescription();
			__referencingInfoObject = ((com.sap.ip.bi.core.Time)o).isReferencingInfoObject();
			__cumulativeValue = ((com.sap.ip.bi.core.Time)o).isCumulativeValue();
			__aggregation = ((com.sap.ip.bi.core.Time)o).getAggregation();
			__exceptionalAggregation = ((com.sap.ip.bi.core.Time)o).getExceptionalAggregation();
			__decimalPlaces = ((com.sap.ip.bi.core.Time)o).getDecimalPlaces();
			__presentation = ((com.sap.ip.bi.core.Time)o).getPresentation();
			__maxPrecision = ((com.sap.ip.bi.core.Time)o).isMaxPrecision();
		}
	}
	
    /**
     * Deletes this instance. 
     */ 
    public void refDelete()
    {
    	((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
       // Objects to delete are gathered into this list first, so no association collection is
       // still being iterated while links are removed below.
       java.util.List list = new java.util.ArrayList();
       java.util.Iterator i = null;
       javax.jmi.reflect.RefObject ro = null;
       // refDelete for textShort; the text value is only collected when it is a ref object
       java.lang.Object text = this.refGetValue("textShort");
       // Only a text that is a RefObject is queued for deletion; a String text is not.
       if (text instanceof javax.jmi.reflect.RefObject)
       {
          list.add(text);
       }
       // Setting null stores a null entry for the connection language and sets the state to
       // CHANGED; other languages in the cache are kept.
       this.refSetValue("textShort", null);
       // refDelete for textLong
       text = this.refGetValue("textLong");
       if (text instanceof javax.jmi.reflect.RefObject)
       {
          list.add(text);
       }
       this.refSetValue("textLong", null);
       // refDelete for ownedElement
       java.util.Collection c = null;
       // Owned elements and then features are queued, and null entries are skipped. On a read-only
       // instance these are the UnmodifiableList wrappers, which are only iterated here.
       c = (java.util.Collection)this.refGetValue("ownedElement");
       i = c.iterator();
		while (i.hasNext())
		{
          ro = (javax.jmi.reflect.RefObject)i.next();
          if (ro != null)
          {
             list.add(ro);
          }
       }
       // refDelete for feature
       c = (java.util.Collection)this.refGetValue("feature");
       i = c.iterator();
		while (i.hasNext())
		{
          ro = (javax.jmi.reflect.RefObject)i.next();
          if (ro != null)
          {
             list.add(ro);
          }
       }
       // This instance goes last, after the objects it owns or holds as features.
       list.add(this);
       // delete the collected objects and remove their links
       i = list.iterator();
		while (i.hasNext())
		{
          ro = (javax.jmi.reflect.RefObject)i.next();
          if (ro != null)
          {
             // Calling refDelete on this again would re-enter this method, so only the other
             // queued objects are deleted here, while links are removed for all of them.
             if (!ro.equals(this))
             {
                ro.refDelete();
             }
             // removeAllLinks runs for every queued object, this one included, after that object's
             // own refDelete has returned.
             get___Repository().removeAllLinks(ro);
          }
       }
       // The instance is removed from its class only after its links are removed, and the
       // delete-running flag is cleared after that.
       RefClass rcl = this.refClass();
       ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
    	((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
    }

    /**
        Return all Map which are language dependent because of attribute and descriptions
    */
    public java.util.Map get___AllTextsLanguageDependent()
    {
       // Gathers the three language-dependent maps under their feature names: the base's
       // descriptions and the two live text caches, not copies.
       java.util.Map map = new java.util.HashMap();
       map.put("___description", this.get___Descriptions());
       map.put("textShort", this.getTextShortAllLanguages());
       map.put("textLong", this.getTextLongAllLanguages());
       return map;
    }
 
	/**
	 * Sets the Repository
	 */	
	public void set___Repository(com.sap.ip.mmr.IRepository repository)
	{
		// The base is updated first. Then each of the eight kind-typed fields that is itself a
		// repository instance is moved to the same repository, the same fields that get this
		// object as composite in the constructor.
		super.set___Repository(repository);
		if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__tlogo).set___Repository(repository);
		}
		if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__objectStatus).set___Repository(repository);
		}
		if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__objectVersion).set___Repository(repository);
		}
		if (__origin instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__origin).set___Repository(repository);
		}
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__visibility).set___Repository(repository);
		}
		if (__bexDescription instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__bexDescription).set___Repository(repository);
		}
		if (__aggregation instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__aggregation).set___Repository(repository);
		}
		if (__exceptionalAggregation instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__exceptionalAggregation).set___Repository(repository);
		}
	}
   
    /**
        Clear transient attributes
    */
    public void clearTransientAttributes()
    {
       // Same eight kind-typed fields as set___Repository, each cleared only if it is a repository
       // instance.
       super.clearTransientAttributes();
		if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__tlogo).clearTransientAttributes();
		}
		if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__objectStatus).clearTransientAttributes();
		}
		if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__objectVersion).clearTransientAttributes();
		}
		if (__origin instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__origin).clearTransientAttributes();
		}
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__visibility).clearTransientAttributes();
		}
		if (__bexDescription instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__bexDescription).clearTransientAttributes();
		}
		if (__aggregation instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__aggregation).clearTransientAttributes();
		}
		if (__exceptionalAggregation instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance)__exceptionalAggregation).clearTransientAttributes();
		}
    }

	/**
	 * Return all attributes values for that object 
	 */
	public java.util.Map get___AttributesValues()
	{
		// Holds the twenty-eight non-text attributes under their feature names. The two texts are
		// reported by get___AllTextsLanguageDependent instead, and association ends are not
		// included.
		java.util.Map map = new java.util.HashMap();
		map.put("tlogo", this.getTlogo());
		map.put("originalLanguage", this.getOriginalLanguage());
		// Booleans are boxed, and each getter asserts the connection, so building this map
		// requires an open connection.
		map.put("generated", this.isGenerated() ? Boolean.TRUE : Boolean.FALSE);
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
		map.put("isAbstract", this.isAbstract() ? Boolean.TRUE : Boolean.FALSE);
		map.put("isPrivate", this.isPrivate() ? Boolean.TRUE : Boolean.FALSE);
		map.put("fieldName", this.getFieldName());
		map.put("attributeOnly", this.isAttributeOnly() ? Boolean.TRUE : Boolean.FALSE);
		map.put("bexDescription", this.getBexDescription());
		map.put("referencingInfoObject", this.isReferencingInfoObject() ? Boolean.TRUE : Boolean.FALSE);
		map.put("cumulativeValue", this.isCumulativeValue() ? Boolean.TRUE : Boolean.FALSE);
		map.put("aggregation", this.getAggregation());
		map.put("exceptionalAggregation", this.getExceptionalAggregation());
		map.put("decimalPlaces", this.getDecimalPlaces());
		map.put("presentation", this.getPresentation());
		map.put("maxPrecision", this.isMaxPrecision() ? Boolean.TRUE : Boolean.FALSE);

		return map;
	}

  /**
   * Adds the names of the transient properties to the given set
   */
  protected void ___getFieldsTransient(java.util.Set transientProperty)
  {
     // The base's names come first. This then adds all eighteen association ends and the eight
     // kind-typed attributes, the same eight walked by set___Repository and
     // clearTransientAttributes.
     super.___getFieldsTransient(transientProperty);   
		transientProperty.add("lastChangedBy");
		transientProperty.add("tlogo");
		transientProperty.add("responsible");
		transientProperty.add("softwarePackage");
		transientProperty.add("objectStatus");
		transientProperty.add("objectVersion");
		transientProperty.add("dependsOn");
		transientProperty.add("usedBy");
		transientProperty.add("sendDataTo");
		transientProperty.add("receiveDataFrom");
		transientProperty.add("displayedIn");
		transientProperty.add("objectType");
		transientProperty.add("origin");
		transientProperty.add("visibility");
		transientProperty.add("clientDependency");
		transientProperty.add("constraint");
		transientProperty.add("importer");
		transientProperty.add("namespace");
		transientProperty.add("ownedElement");
		transientProperty.add("feature");
		transientProperty.add("bexDescription");
		transientProperty.add("referenceInfoObject");
		transientProperty.add("dataType");
		transientProperty.add("aggregation");
		transientProperty.add("exceptionalAggregation");
		transientProperty.add("aggregationCharacteristic");
  }
    

}//Time
