/*
 * Models one time characteristic as a repository-backed reflective object. Its attributes live in
 * plain fields, and its short and long texts live in maps keyed by the connection locale's
 * language. Its associations are never stored here; they are read from and written to the
 * repository's associations container on each call. Typed setters run the connection check, return
 * silently in a read-only state, mark the object changed and record the attribute name.
 * refGetValue and refSetValue reach the same data by feature name through a static name-to-id
 * table built on first use. ___copy, ___clone, refDelete, set___Repository and
 * clearTransientAttributes walk the same fields.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.BexDescriptionKindEnum;
import com.sap.ip.bi.core.BexMapGeoTypeKindEnum;
import com.sap.ip.bi.core.CharacteristicTypeKindEnum;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.PresentationKindEnum;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.core.ValueHelpQueryDefinitionKindEnum;
import com.sap.ip.bi.core.ValueHelpQueryRuntimeKindEnum;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * State, repository, MMR id, change tracking and the connection check all come from RefObject.
 * ___copy accepts any implementation of the bi.core TimeCharacteristic interface and reads it only
 * through that interface's getters, not only instances of this class.
 */
public class TimeCharacteristic extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.core.TimeCharacteristic
{
	// -----------------------------------------------------------------------
	// Static fields and methods:
	// -----------------------------------------------------------------------

	static final long serialVersionUID = -296554008L;

	// -----------------------------------------------------------------------
	// Constructors:
	// -----------------------------------------------------------------------

	public TimeCharacteristic()
	{
		// No repository is passed here. getTextShort and getTextLong return null until one is set
		// through set___Repository, and the association accessors dereference get___Repository()
		// directly, so they need it set first.
		___init();
	}

	public TimeCharacteristic (IRepository repository)
	{
		// RefObject is set up first, then ___init fills the type identity fields; the reverse
		// order would let the superclass constructor run with those fields still unset.
		super(repository);

		// Same identity fields as the no-argument constructor, so both constructors yield the same
		// qualified type name and meta object id.
		___init();
	}

	/**
	 * Maps a language code from the connection locale to the short text in that language. For a
	 * German locale the key is "de", so texts for several languages can sit side by side. The map
	 * starts empty, not null, so the text getters can read it without a null check.
	 */
	protected Map __textShort = (Map)new java.util.HashMap();

	/**
	 * Returns the short text for the connection locale's language and loads it on the first miss.
	 * The texts come from the repository for this object's MMR id. Only the "textShort" entry
	 * is cached and returned. If the loaded map has no "textShort" key, the result is null,
	 * nothing is cached, and the next call queries the repository again.
	 */
	public String getTextShort()
	{
		assertConnectionOpen("___createInstance(...)");

		if (get___Repository() != null)
		{
			// The cache key is the language part of the connection locale only, so two locales
			// that share a language, such as German in Germany and German in Austria, read and
			// fill the same entry.
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textShort.get(langu);

			if (desc == null)
			{
				// The repository returns every text attribute stored for this object's MMR id in
				// that language, keyed by attribute name. The loop below therefore sees "textLong"
				// as well as "textShort" and writes each one through refSetValue.
				Map map = get___Repository().selectTexts(getMmrId(), langu);

				Iterator iter = map.keySet().iterator();

				while (iter.hasNext())
				{
					String atrName = (String)iter.next();

					String txt = (String)map.get(atrName);

					// An exact, case-sensitive match on the key decides which entry is cached
					// here. Other keys are still written through refSetValue below, but they do
					// not become the return value.
					if (atrName.compareTo("textShort") == 0)
					{
						desc = txt;

						// refSetValue on the next line puts the same text under the same language
						// key again, so the two writes never disagree.
						__textShort.put(langu,desc);

					}

					// A key that is not in the feature table makes refSetValue throw
					// InvalidCallException and ends the load part-way. Every handled key also sets
					// STATE_CHANGED, so a first read that loads texts leaves the object marked
					// changed.
					refSetValue(atrName,txt);

				}
			}

			// Only the "textShort" text is returned, not what other keys set through
			// refSetValue.
			return desc;
		}

		// Without a repository the language cannot be found, so null comes back even if entries
		// were put in through set__textShort or ___copy.
		return null;
	}

	/**
	 * Hands out the field itself, not a copy. Entries a caller adds or removes change this
	 * object's texts directly, with no state change and no change record. ___copy and
	 * get___AllTextsLanguageDependent rely on getting this whole map.
	 */
	public Map getTextShortAllLanguages() throws JmiException {
        return __textShort;
    }
	public Map get__textShort() {return __textShort;}
	/**
	 * Merges rather than replaces. Entries in data overwrite the same language keys and all other
	 * languages stay. A null argument is ignored. There is no connection check, no read-only check
	 * and no change mark.
	 */
	public void set__textShort(Map data) { if ( data != null ) { __textShort.putAll( data ); } }


	/**
	 * Writes only the entry for the current language; texts in other languages are left untouched.
	 * If there is no repository, the value is dropped, the state stays as it was, but "textShort"
	 * is still recorded as changed on the last line.
	 */
	public void setTextShort(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		// The read-only test comes before the null repair and the write, so a read-only object
		// returns with its map and state unchanged and gives the caller no signal.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))

			return;

		// The field starts as a new HashMap, but it is protected and could be nulled by a
		// subclass; this check keeps the put below from failing in that case.
		if (__textShort == null)

			__textShort = (Map) new java.util.HashMap();

		if (get___Repository() != null)
		{
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

			__textShort.put(langu,newValue);

			// The state changes only when the value was actually stored, because the put and the
			// state change share the repository branch.
			set___State(StateEnum.STATE_CHANGED);
		}

		add___AttributeNamesChanged("textShort");

	}

	/**
	 * Long-text counterpart of __textShort, keyed the same way by language code and filled by
	 * getTextLong, setTextLong, set__textLong, refSetValue and ___copy.
	 */
	protected Map __textLong = (Map)new java.util.HashMap();

	/**
	 * Kind-typed attribute with a string form through get__tlogo and set__tlogo. If the value also
	 * implements IMMRInstance, the constructor and refSetValue make this object its immediate
	 * composite, and set___Repository and clearTransientAttributes pass their calls on to it.
	 */
	protected com.sap.ip.bi.core.TlogoKind __tlogo;

	/**
	 * Same lazy load as getTextShort, with __textLong as the cache. The same repository texts and
	 * the "textLong" key are used.
	 */
	public String getTextLong()
	{
		assertConnectionOpen("___createInstance(...)");

		if (get___Repository() != null)
		{
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textLong.get(langu);

			if (desc == null)
			{
				// The same multi-key load as in getTextShort, so a first call here can also fill
				// __textShort for the same language.
				Map map = get___Repository().selectTexts(getMmrId(), langu);

				Iterator iter = map.keySet().iterator();

				while (iter.hasNext())
				{
					String atrName = (String)iter.next();

					String txt = (String)map.get(atrName);

					if (atrName.compareTo("textLong") == 0)
					{
						desc = txt;

						__textLong.put(langu,desc);

					}

					refSetValue(atrName,txt);

				}
			}

			// Only the "textLong" entry is returned, even if the load also set other attributes
			// through refSetValue.
			return desc;
		}

		return null;
	}

	public Map getTextLongAllLanguages() throws JmiException {
        // Returns the live map, as getTextShortAllLanguages does, so edits by a caller go straight
        // into this object's long texts.
        return __textLong;
    }
	public Map get__textLong() {return __textLong;}
	/**
	 * Merges entries into __textLong with the same rules as set__textShort: null is ignored and
	 * nothing is marked changed.
	 */
	public void set__textLong(Map data) { if ( data != null ) { __textLong.putAll( data ); } }


	/**
	 * Same flow as setTextShort: the value is stored for the current language only when a
	 * repository exists, while "textLong" is recorded as changed either way.
	 */
	public void setTextLong(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))

			return;

		if (__textLong == null)

			__textLong = (Map) new java.util.HashMap();

		if (get___Repository() != null)
		{
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

			__textLong.put(langu,newValue);

			set___State(StateEnum.STATE_CHANGED);
		}

		add___AttributeNamesChanged("textLong");

	}

	public com.sap.ip.bi.core.TlogoKind getTlogo()
	{
		assertConnectionOpen("___createInstance(...)");

		// Unlike the texts, this and the other plain attributes are returned straight from the
		// field with no repository lookup.
		return __tlogo;
	}
	/**
	 * Assigns the value as it is. The link that makes this object the value's immediate composite
	 * is made only by the long constructor and by refSetValue, not here.
	 */
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__tlogo = newValue;

		// State is set before the name is recorded, and both happen for every accepted call, even
		// when the new value equals the old one.
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("tlogo");

	}

	/**
	 * Gives the kind value as a string through its toString; a null field gives null instead of
	 * throwing.
	 */
	public String get__tlogo(){

		if (__tlogo==null)

		return null;

		return __tlogo.toString();

	}
	public void set__tlogo(String value){

		// Parses the string with TlogoKindEnum.forName. It writes the field directly, with no
		// connection check, no read-only check and no change mark, unlike setTlogo.
		this.__tlogo = TlogoKindEnum.forName(value);

	}
	/**
	 * Null until set, through setOriginalLanguage, refSetValue, the long constructor or ___copy.
	 */
	protected String __originalLanguage = null;

	public String getOriginalLanguage()
	{
		assertConnectionOpen("___createInstance(...)");

		return __originalLanguage;
	}
	public void setOriginalLanguage(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		// No check against a language format is made; any string, including null, is stored.
		__originalLanguage = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("originalLanguage");

	}

	/**
	 * Primitive flag, so the default is false. refSetValue needs a non-null Boolean for it,
	 * because it unboxes the value.
	 */
	protected boolean __generated = false;

	public boolean isGenerated()
	{
		assertConnectionOpen("___createInstance(...)");

		return __generated;
	}
	public void setGenerated(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__generated = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("generated");

	}

	/**
	 * Plain string attribute; like the other string attributes it may stay null, and refGetValue
	 * passes that null through unchanged.
	 */
	protected String __contentRelease = null;

	public String getContentRelease()
	{
		assertConnectionOpen("___createInstance(...)");

		return __contentRelease;
	}
	public void setContentRelease(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__contentRelease = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("contentRelease");

	}

	protected String __contentTimeStamp = null;

	public String getContentTimeStamp()
	{
		assertConnectionOpen("___createInstance(...)");

		return __contentTimeStamp;
	}
	public void setContentTimeStamp(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__contentTimeStamp = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("contentTimeStamp");

	}

	/**
	 * The Java name ends in "Bct", but the feature name used in the change record, the name table
	 * and get___AttributesValues is "componentBCT".
	 */
	protected String __componentBct = null;

	public String getComponentBct()
	{
		assertConnectionOpen("___createInstance(...)");

		return __componentBct;
	}
	public void setComponentBct(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__componentBct = newValue;

		set___State(StateEnum.STATE_CHANGED);

		// The recorded name "componentBCT" must keep the same spelling as the ___mapFeatureId key;
		// otherwise a lookup by the recorded name would not find the feature.
		add___AttributeNamesChanged("componentBCT");

	}

	protected String __lastChangeAt = null;

	public String getLastChangeAt()
	{
		assertConnectionOpen("___createInstance(...)");

		return __lastChangeAt;
	}
	public void setLastChangeAt(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__lastChangeAt = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("lastChangeAt");

	}

	/**
	 * Kind-typed like __tlogo, with the string form handled by get__objectStatus and
	 * set__objectStatus.
	 */
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;

	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus()
	{
		assertConnectionOpen("___createInstance(...)");

		return __objectStatus;
	}
	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__objectStatus = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("objectStatus");

	}

	/**
	 * Same string conversion as get__tlogo: toString for a value, null for none.
	 */
	public String get__objectStatus(){

		if (__objectStatus==null)

		return null;

		return __objectStatus.toString();

	}
	public void set__objectStatus(String value){

		// Parses with ObjectStatusKindEnum.forName and bypasses the state checks, as set__tlogo
		// does.
		this.__objectStatus = ObjectStatusKindEnum.forName(value);

	}
	/**
	 * Kind-typed; it has no explicit initializer, so Java gives it null, the same start value as
	 * the fields written with "= null".
	 */
	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion()
	{
		assertConnectionOpen("___createInstance(...)");

		return __objectVersion;
	}
	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__objectVersion = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("objectVersion");

	}

	public String get__objectVersion(){

		if (__objectVersion==null)

		return null;

		return __objectVersion.toString();

	}
	public void set__objectVersion(String value){

		// Parses with ObjectVersionKindEnum.forName and writes the field with no connection,
		// read-only or change bookkeeping.
		this.__objectVersion = ObjectVersionKindEnum.forName(value);

	}
	protected String __owner = null;

	public String getOwner()
	{
		assertConnectionOpen("___createInstance(...)");

		return __owner;
	}
	public void setOwner(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__owner = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("owner");

	}

	protected String __icon = null;

	public String getIcon()
	{
		assertConnectionOpen("___createInstance(...)");

		return __icon;
	}
	public void setIcon(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__icon = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("icon");

	}

	protected String __queryElementType = null;

	public String getQueryElementType()
	{
		assertConnectionOpen("___createInstance(...)");

		return __queryElementType;
	}
	public void setQueryElementType(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__queryElementType = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("queryElementType");

	}

	protected String __techname = null;

	public String getTechname()
	{
		assertConnectionOpen("___createInstance(...)");

		return __techname;
	}
	public void setTechname(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__techname = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("techname");

	}

	/**
	 * Kind-typed, with string conversion through get__origin and set__origin and composite linking
	 * in the constructor and refSetValue.
	 */
	protected com.sap.ip.bi.core.OriginKind __origin = null;

	public com.sap.ip.bi.core.OriginKind getOrigin()
	{
		assertConnectionOpen("___createInstance(...)");

		return __origin;
	}
	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__origin = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("origin");

	}

	public String get__origin(){

		if (__origin==null)

		return null;

		return __origin.toString();

	}
	public void set__origin(String value){

		// Parses with OriginKindEnum.forName; no state change is made.
		this.__origin = OriginKindEnum.forName(value);

	}
	/**
	 * Backs getName and also get___NameMetamodelSpecific, so a change here is seen through both.
	 */
	protected String __name = null;



	/**
	 * Typed with the CWM VisibilityKind, and parsed from a string by the imported org.omg
	 * VisibilityKindEnum rather than a bi.core enum.
	 */
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

	public String getName()
	{
		assertConnectionOpen("___createInstance(...)");

		return __name;
	}
	public void setName(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__name = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("name");

	}



	/**
	 * Reads __name directly, without the connection check that getName makes, so it works even
	 * when the connection is not open.
	 */
	protected String get___NameMetamodelSpecific(){
        return __name;
	}
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
	{
		assertConnectionOpen("___createInstance(...)");

		return __visibility;
	}
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__visibility = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("visibility");

	}

	public String get__visibility(){

		if (__visibility==null)

		return null;

		return __visibility.toString();

	}
	public void set__visibility(String value){

		// Uses VisibilityKindEnum.forName from the CWM package, matching the field's CWM type.
		this.__visibility = VisibilityKindEnum.forName(value);

	}
	/**
	 * Default false; the feature name in the table and the change record is "isAbstract", while
	 * the accessor pair is isAbstract and setAbstract.
	 */
	protected boolean __isAbstract = false;

	public boolean isAbstract()
	{
		assertConnectionOpen("___createInstance(...)");

		return __isAbstract;
	}
	public void setAbstract(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__isAbstract = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("isAbstract");

	}

	protected boolean __isPrivate = false;

	public boolean isPrivate()
	{
		assertConnectionOpen("___createInstance(...)");

		return __isPrivate;
	}
	/**
	 * The change record uses "isPrivate", the same name the feature table uses, not the setter's
	 * "private".
	 */
	public void setPrivate(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__isPrivate = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("isPrivate");

	}

	protected String __fieldName = null;

	public String getFieldName()
	{
		assertConnectionOpen("___createInstance(...)");

		return __fieldName;
	}
	public void setFieldName(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__fieldName = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("fieldName");

	}

	protected boolean __attributeOnly = false;

	public boolean isAttributeOnly()
	{
		assertConnectionOpen("___createInstance(...)");

		return __attributeOnly;
	}
	public void setAttributeOnly(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__attributeOnly = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("attributeOnly");

	}

	/**
	 * Kind-typed, with string conversion through get__bexDescription and set__bexDescription.
	 */
	protected com.sap.ip.bi.core.BexDescriptionKind __bexDescription = null;

	public com.sap.ip.bi.core.BexDescriptionKind getBexDescription()
	{
		assertConnectionOpen("___createInstance(...)");

		return __bexDescription;
	}
	public void setBexDescription(com.sap.ip.bi.core.BexDescriptionKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__bexDescription = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("bexDescription");

	}

	public String get__bexDescription(){

		if (__bexDescription==null)

		return null;

		return __bexDescription.toString();

	}
	public void set__bexDescription(String value){

		// Parses with BexDescriptionKindEnum.forName, bypassing the state and connection checks.
		this.__bexDescription = BexDescriptionKindEnum.forName(value);

	}
	protected boolean __referencingInfoObject = false;

	public boolean isReferencingInfoObject()
	{
		assertConnectionOpen("___createInstance(...)");

		return __referencingInfoObject;
	}
	public void setReferencingInfoObject(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__referencingInfoObject = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("referencingInfoObject");

	}

	/**
	 * Primitive int with default 0. refSetValue casts the value to Integer, so a null value or a
	 * value of another type throws there.
	 */
	protected int __length = 0;

	public int getLength()
	{
		assertConnectionOpen("___createInstance(...)");

		return __length;
	}
	public void setLength(int newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		// No range check: negative numbers and a length greater than __outputLength are stored as
		// given.
		__length = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("length");

	}

	/**
	 * Independent of __length; nothing in this object keeps the two in any order or relation.
	 */
	protected int __outputLength = 0;

	public int getOutputLength()
	{
		assertConnectionOpen("___createInstance(...)");

		return __outputLength;
	}
	public void setOutputLength(int newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__outputLength = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("outputLength");

	}

	protected boolean __lowerCaseAllowed = false;

	public boolean isLowerCaseAllowed()
	{
		assertConnectionOpen("___createInstance(...)");

		return __lowerCaseAllowed;
	}
	public void setLowerCaseAllowed(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__lowerCaseAllowed = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("lowerCaseAllowed");

	}

	/**
	 * Kind-typed, with string conversion through get__geoType and set__geoType.
	 */
	protected com.sap.ip.bi.core.BexMapGeoTypeKind __geoType = null;

	public com.sap.ip.bi.core.BexMapGeoTypeKind getGeoType()
	{
		assertConnectionOpen("___createInstance(...)");

		return __geoType;
	}
	public void setGeoType(com.sap.ip.bi.core.BexMapGeoTypeKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__geoType = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("geoType");

	}

	public String get__geoType(){

		if (__geoType==null)

		return null;

		return __geoType.toString();

	}
	public void set__geoType(String value){

		// Parses with BexMapGeoTypeKindEnum.forName and writes the field directly.
		this.__geoType = BexMapGeoTypeKindEnum.forName(value);

	}
	protected boolean __hasMasterData = false;

	public boolean isHasMasterData()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasMasterData;
	}
	public void setHasMasterData(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasMasterData = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasMasterData");

	}

	/**
	 * Kind-typed, converted to and from text by get__valueHelpQueryDefinition and
	 * set__valueHelpQueryDefinition.
	 */
	protected com.sap.ip.bi.core.ValueHelpQueryDefinitionKind __valueHelpQueryDefinition = null;

	public com.sap.ip.bi.core.ValueHelpQueryDefinitionKind getValueHelpQueryDefinition()
	{
		assertConnectionOpen("___createInstance(...)");

		return __valueHelpQueryDefinition;
	}
	public void setValueHelpQueryDefinition(com.sap.ip.bi.core.ValueHelpQueryDefinitionKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__valueHelpQueryDefinition = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("valueHelpQueryDefinition");

	}

	public String get__valueHelpQueryDefinition(){

		if (__valueHelpQueryDefinition==null)

		return null;

		return __valueHelpQueryDefinition.toString();

	}
	public void set__valueHelpQueryDefinition(String value){

		// Parses with ValueHelpQueryDefinitionKindEnum.forName; no change mark is set.
		this.__valueHelpQueryDefinition = ValueHelpQueryDefinitionKindEnum.forName(value);

	}
	/**
	 * Kind-typed, converted to and from text by get__valueHelpQueryRuntime and
	 * set__valueHelpQueryRuntime.
	 */
	protected com.sap.ip.bi.core.ValueHelpQueryRuntimeKind __valueHelpQueryRuntime = null;

	public com.sap.ip.bi.core.ValueHelpQueryRuntimeKind getValueHelpQueryRuntime()
	{
		assertConnectionOpen("___createInstance(...)");

		return __valueHelpQueryRuntime;
	}
	public void setValueHelpQueryRuntime(com.sap.ip.bi.core.ValueHelpQueryRuntimeKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__valueHelpQueryRuntime = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("valueHelpQueryRuntime");

	}

	public String get__valueHelpQueryRuntime(){

		if (__valueHelpQueryRuntime==null)

		return null;

		return __valueHelpQueryRuntime.toString();

	}
	public void set__valueHelpQueryRuntime(String value){

		// Parses with ValueHelpQueryRuntimeKindEnum.forName; no change mark is set.
		this.__valueHelpQueryRuntime = ValueHelpQueryRuntimeKindEnum.forName(value);

	}

	/**
	 * A Boolean object, not a primitive, so it has three states: true, false and null for not set.
	 * refGetValue and get___AttributesValues return it unchanged, null included, and refSetValue
	 * stores null without unboxing.
	 */
	protected java.lang.Boolean __masterDataTimeDependent = null;

	/**
	 * Returns the Boolean object itself; a caller that unboxes it with an if test throws
	 * NullPointerException while it is still null.
	 */
	public java.lang.Boolean isMasterDataTimeDependent()
	{
		assertConnectionOpen("___createInstance(...)");

		return __masterDataTimeDependent;
	}
	public void setMasterDataTimeDependent(java.lang.Boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__masterDataTimeDependent = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("masterDataTimeDependent");

	}

	protected boolean __usedAsExportDataSource = false;

	public boolean isUsedAsExportDataSource()
	{
		assertConnectionOpen("___createInstance(...)");

		return __usedAsExportDataSource;
	}
	public void setUsedAsExportDataSource(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__usedAsExportDataSource = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("usedAsExportDataSource");

	}

	/**
	 * The flags for texts, time-dependent texts, language-dependent texts and short, middle and
	 * long texts are stored independently; setting one never changes another, and they are not
	 * consulted by the text getters.
	 */
	protected boolean __hasTexts = false;

	public boolean isHasTexts()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasTexts;
	}
	public void setHasTexts(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasTexts = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasTexts");

	}

	protected boolean __hasTimeDependentTexts = false;

	public boolean isHasTimeDependentTexts()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasTimeDependentTexts;
	}
	public void setHasTimeDependentTexts(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasTimeDependentTexts = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasTimeDependentTexts");

	}

	protected boolean __hasLanguageDependentTexts = false;

	public boolean isHasLanguageDependentTexts()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasLanguageDependentTexts;
	}
	public void setHasLanguageDependentTexts(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasLanguageDependentTexts = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasLanguageDependentTexts");

	}

	protected boolean __hasShortText = false;

	public boolean isHasShortText()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasShortText;
	}
	public void setHasShortText(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasShortText = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasShortText");

	}

	protected boolean __hasMiddleText = false;

	public boolean isHasMiddleText()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasMiddleText;
	}
	public void setHasMiddleText(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasMiddleText = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasMiddleText");

	}

	protected boolean __hasLongText = false;

	public boolean isHasLongText()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasLongText;
	}
	public void setHasLongText(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasLongText = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasLongText");

	}

	protected String __dataBaseRoutine = null;

	public String getDataBaseRoutine()
	{
		assertConnectionOpen("___createInstance(...)");

		return __dataBaseRoutine;
	}
	public void setDataBaseRoutine(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__dataBaseRoutine = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("dataBaseRoutine");

	}

	protected String __numberRangeObject = null;

	public String getNumberRangeObject()
	{
		assertConnectionOpen("___createInstance(...)");

		return __numberRangeObject;
	}
	public void setNumberRangeObject(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__numberRangeObject = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("numberRangeObject");

	}

	/**
	 * An Integer object, so null means not set; refSetValue stores the cast value without
	 * unboxing, unlike the int fields.
	 */
	protected java.lang.Integer __conversionState = null;

	public java.lang.Integer getConversionState()
	{
		assertConnectionOpen("___createInstance(...)");

		return __conversionState;
	}
	public void setConversionState(java.lang.Integer newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__conversionState = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("conversionState");

	}

	/**
	 * Kind-typed, with string conversion through get__presentationType and set__presentationType.
	 */
	protected com.sap.ip.bi.core.PresentationKind __presentationType = null;

	public com.sap.ip.bi.core.PresentationKind getPresentationType()
	{
		assertConnectionOpen("___createInstance(...)");

		return __presentationType;
	}
	public void setPresentationType(com.sap.ip.bi.core.PresentationKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__presentationType = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("presentationType");

	}

	public String get__presentationType(){

		if (__presentationType==null)

		return null;

		return __presentationType.toString();

	}
	public void set__presentationType(String value){

		// Parses with PresentationKindEnum.forName and writes the field directly.
		this.__presentationType = PresentationKindEnum.forName(value);

	}
	protected boolean __documentAttribute = false;

	public boolean isDocumentAttribute()
	{
		assertConnectionOpen("___createInstance(...)");

		return __documentAttribute;
	}
	public void setDocumentAttribute(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__documentAttribute = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("documentAttribute");

	}

	protected boolean __hasVersionDependentHierarchies = false;

	public boolean isHasVersionDependentHierarchies()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasVersionDependentHierarchies;
	}
	public void setHasVersionDependentHierarchies(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasVersionDependentHierarchies = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasVersionDependentHierarchies");

	}

	/**
	 * Like the other hierarchy flags, this is not derived from getHierarchies; the stored value
	 * and the linked hierarchies can differ.
	 */
	protected boolean __hasHierarchies = false;

	public boolean isHasHierarchies()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasHierarchies;
	}
	public void setHasHierarchies(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasHierarchies = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasHierarchies");

	}

	protected boolean __hasEntirelyTimeDependentHierarchy = false;

	public boolean isHasEntirelyTimeDependentHierarchy()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasEntirelyTimeDependentHierarchy;
	}
	public void setHasEntirelyTimeDependentHierarchy(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasEntirelyTimeDependentHierarchy = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasEntirelyTimeDependentHierarchy");

	}

	protected boolean __hasTimeDependentHierarchy = false;

	public boolean isHasTimeDependentHierarchy()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasTimeDependentHierarchy;
	}
	public void setHasTimeDependentHierarchy(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasTimeDependentHierarchy = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasTimeDependentHierarchy");

	}

	protected boolean __hasTimeDependentStructure = false;

	public boolean isHasTimeDependentStructure()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasTimeDependentStructure;
	}
	public void setHasTimeDependentStructure(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasTimeDependentStructure = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasTimeDependentStructure");

	}

	protected boolean __hasHierarchyPermittedIntervalls = false;

	public boolean isHasHierarchyPermittedIntervalls()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasHierarchyPermittedIntervalls;
	}
	public void setHasHierarchyPermittedIntervalls(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasHierarchyPermittedIntervalls = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasHierarchyPermittedIntervalls");

	}

	protected boolean __hasHierarchyReserveSign = false;

	public boolean isHasHierarchyReserveSign()
	{
		assertConnectionOpen("___createInstance(...)");

		return __hasHierarchyReserveSign;
	}
	public void setHasHierarchyReserveSign(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__hasHierarchyReserveSign = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("hasHierarchyReserveSign");

	}

	/**
	 * Kind-typed; the feature name is simply "type" in the table, the change record and
	 * get___AttributesValues.
	 */
	protected com.sap.ip.bi.core.CharacteristicTypeKind __type = null;

	public com.sap.ip.bi.core.CharacteristicTypeKind getType()
	{
		assertConnectionOpen("___createInstance(...)");

		return __type;
	}
	public void setType(com.sap.ip.bi.core.CharacteristicTypeKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__type = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("type");

	}

	public String get__type(){

		if (__type==null)

		return null;

		return __type.toString();

	}
	public void set__type(String value){

		// Parses with CharacteristicTypeKindEnum.forName and writes the field directly.
		this.__type = CharacteristicTypeKindEnum.forName(value);

	}
	protected String __masterDataReadClassName = null;

	public String getMasterDataReadClassName()
	{
		assertConnectionOpen("___createInstance(...)");

		return __masterDataReadClassName;
	}
	public void setMasterDataReadClassName(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__masterDataReadClassName = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("masterDataReadClassName");

	}

	/**
	 * Boolean object with a null state, treated like __masterDataTimeDependent by refGetValue and
	 * get___AttributesValues.
	 */
	protected java.lang.Boolean __trexSearchEnabled = null;

	public java.lang.Boolean isTrexSearchEnabled()
	{
		assertConnectionOpen("___createInstance(...)");

		return __trexSearchEnabled;
	}
	public void setTrexSearchEnabled(java.lang.Boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__trexSearchEnabled = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("trexSearchEnabled");

	}

	/**
	 * Primitive flag; it is a separate attribute from the uuidExternalKey association further
	 * down.
	 */
	protected boolean __uuid = false;

	public boolean isUuid()
	{
		assertConnectionOpen("___createInstance(...)");

		return __uuid;
	}
	public void setUuid(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__uuid = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("uuid");

	}

	protected boolean __realtimeAnalyticsEnabled = false;

	public boolean isRealtimeAnalyticsEnabled()
	{
		assertConnectionOpen("___createInstance(...)");

		return __realtimeAnalyticsEnabled;
	}
	public void setRealtimeAnalyticsEnabled(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))

			return;

		__realtimeAnalyticsEnabled = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("realtimeAnalyticsEnabled");

	}

	/**
	 * Nothing is cached. Each call asks the associations container for the objects linked to this
	 * one under the association id, and returns the first element or null when the list is null or
	 * empty.
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy()
	{
		assertConnectionOpen("getLastChangedBy");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);

		java.lang.Object o = null;

		if ( list!= null && list.size() > 0)
		{			
			o = list.iterator().next();
		}

		return (com.sap.ip.bi.businessinformation.User) o;
	}

	/**
	 * Adds a link in the associations container. It neither sets STATE_CHANGED nor records an
	 * attribute name, unlike the attribute setters, and like them it returns silently in a
	 * read-only state.
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
	{
		assertConnectionOpen("setLastChangedBy");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return;
		}

		// Here this object is the last argument; setNamespace and setReferenceInfoObject pass it
		// first. The order decides which end of the association each object takes, so it must
		// match the end the getter queries.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}

	/**
	 * Same single-valued lookup as getLastChangedBy, under its own association id; when several
	 * objects are linked, only the first in the returned list is seen.
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible()
	{
		assertConnectionOpen("getResponsible");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);

		java.lang.Object o = null;

		if ( list!= null && list.size() > 0)
		{			
			o = list.iterator().next();
		}

		return (com.sap.ip.bi.businessinformation.User) o;
	}

	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue)
	{
		assertConnectionOpen("setResponsible");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}

	/**
	 * Single-valued lookup with the same pattern; the cast to SoftwarePackage assumes the
	 * container only links objects of that type under this id.
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage()
	{
		assertConnectionOpen("getSoftwarePackage");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);

		java.lang.Object o = null;

		if ( list!= null && list.size() > 0)
		{			
			o = list.iterator().next();
		}

		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
	}

	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
	{
		assertConnectionOpen("setSoftwarePackage");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}

	/**
	 * In a read-only state the list is wrapped in an UnmodifiableList; otherwise the list returned
	 * by querySecondEnd is handed out as it is, and refSetValue adds to it.
	 */
	public java.util.Collection getDependsOn()
	{
		assertConnectionOpen("getDependsOn");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return new UnmodifiableList(list);
		}

		return list;
	}

	public java.util.Collection getUsedBy()
	{
		assertConnectionOpen("getUsedBy");
		// Same association id as getDependsOn but read from the first end, so getDependsOn and
		// getUsedBy are the two directions of one association.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return new UnmodifiableList(list);
		}

		return list;
	}

	public java.util.Collection getSendDataTo()
	{
		assertConnectionOpen("getSendDataTo");
		// One direction of a two-ended association; getReceiveDataFrom reads the other end of the
		// same id.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return new UnmodifiableList(list);
		}

		return list;
	}

	public java.util.Collection getReceiveDataFrom()
	{
		assertConnectionOpen("getReceiveDataFrom");
		// queryFirstEnd on the id used by getSendDataTo, returning the opposite direction with the
		// same read-only wrapping rule.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return new UnmodifiableList(list);
		}

		return list;
	}

	public java.util.Collection getDisplayedIn()
	{
		assertConnectionOpen("getDisplayedIn");
		// Only the first end of this association is read; this object has no accessor for the
		// other end.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);

		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Single-valued lookup returning the first linked object type or null; refSetValue routes
	 * "objectType" to setObjectType.
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType()
	{
		assertConnectionOpen("getObjectType");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);

		java.lang.Object o = null;

		if ( list!= null && list.size() > 0)
		{			
			o = list.iterator().next();
		}

		return (com.sap.ip.bi.core.TlogoObjectType) o;
	}

	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue)
	{
		assertConnectionOpen("setObjectType");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}

	/**
	 * Multi-valued lookup with the read-only wrapper; refSetValue appends to it with addAll.
	 */
	public java.util.Collection getClientDependency()
	{
		assertConnectionOpen("getClientDependency");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return new UnmodifiableList(list);
		}

		return list;
	}

	public java.util.Collection getConstraint()
	{
		assertConnectionOpen("getConstraint");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return new UnmodifiableList(list);
		}

		return list;
	}

	public java.util.Collection getImporter()
	{
		assertConnectionOpen("getImporter");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Reads the first end of the association whose second end getOwnedElement reads, so the
	 * namespace and the owned elements are the two sides of one link type.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace()
	{
		assertConnectionOpen("getNamespace");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);

		java.lang.Object o = null;

		if ( list!= null && list.size() > 0)
		{			
			o = list.iterator().next();
		}

		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}

	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
	{
		assertConnectionOpen("setNamespace");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return;
		}

		// This object is passed before newValue here, the reverse of setLastChangedBy, matching
		// the end that getNamespace reads.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	public java.util.Collection getOwnedElement()
	{
		assertConnectionOpen("getOwnedElement");
		// The elements collected here are queued by refDelete and deleted along with this object.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Returns a List, so order is kept; refSetValue casts its value to List for this feature, not
	 * to Collection, and refDelete deletes every element along with this object.
	 */
	public java.util.List getFeature()
	{
		assertConnectionOpen("getFeature");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Single-valued lookup from the first end; the matching setter also puts this object first.
	 */
	public com.sap.ip.bi.core.InfoObject getReferenceInfoObject()
	{
		assertConnectionOpen("getReferenceInfoObject");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A3AFA898E1A2B0AC367FF640A45A6238", this);

		java.lang.Object o = null;

		if ( list!= null && list.size() > 0)
		{			
			o = list.iterator().next();
		}

		return (com.sap.ip.bi.core.InfoObject) o;
	}

	public void setReferenceInfoObject(com.sap.ip.bi.core.InfoObject newValue)
	{
		assertConnectionOpen("setReferenceInfoObject");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return;
		}

		// Argument order this, newValue, as in setNamespace.
		get___Repository().getAssociationsContainer().refAddLink("A3AFA898E1A2B0AC367FF640A45A6238", this, newValue);
	}

	/**
	 * Single-valued lookup from the second end, with refAddLink(newValue, this) in the setter.
	 */
	public com.sap.ip.bi.datatypes.ElementaryDataType getDataType()
	{
		assertConnectionOpen("getDataType");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("B8817DBA-A564-44CC-1918-843D7D90", this);

		java.lang.Object o = null;

		if ( list!= null && list.size() > 0)
		{			
			o = list.iterator().next();
		}

		return (com.sap.ip.bi.datatypes.ElementaryDataType) o;
	}

	public void setDataType(com.sap.ip.bi.datatypes.ElementaryDataType newValue)
	{
		assertConnectionOpen("setDataType");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink("B8817DBA-A564-44CC-1918-843D7D90", newValue, this);
	}

	/**
	 * Single-valued lookup; the setter links newValue first and this second, like setDataType.
	 */
	public com.sap.ip.bi.core.ConversionExit getConversionExit()
	{
		assertConnectionOpen("getConversionExit");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("320B3E89-7B00-49B8-06BA-8E4E864C", this);

		java.lang.Object o = null;

		if ( list!= null && list.size() > 0)
		{			
			o = list.iterator().next();
		}

		return (com.sap.ip.bi.core.ConversionExit) o;
	}

	public void setConversionExit(com.sap.ip.bi.core.ConversionExit newValue)
	{
		assertConnectionOpen("setConversionExit");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink("320B3E89-7B00-49B8-06BA-8E4E864C", newValue, this);
	}

	/**
	 * Read only: there is no setter, and refSetValue has no case for "transferRoutine", so setting
	 * it by name reaches the default and throws InvalidCallException.
	 */
	public com.sap.ip.bi.core.RoutineAbap getTransferRoutine()
	{
		assertConnectionOpen("getTransferRoutine");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("F2A2C61FC7B95E5291D74A3855117766", this);

		java.lang.Object o = null;

		if ( list!= null && list.size() > 0)
		{			
			o = list.iterator().next();
		}

		return (com.sap.ip.bi.core.RoutineAbap) o;
	}

	/**
	 * Read only as well; "hierarchies" also has no refSetValue case, and a caller gets the list
	 * wrapped only in a read-only state.
	 */
	public java.util.Collection getHierarchies()
	{
		assertConnectionOpen("getHierarchies");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("B7D32B2D850B973A18EB97760EB62D1B", this);

		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Single-valued lookup returning the first linked Attribute or null.
	 */
	public com.sap.ip.bi.core.Attribute getUuidExternalKey()
	{
		assertConnectionOpen("getUuidExternalKey");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("D31C9A72-F0E7-4EE6-04CD-905B5ECC", this);

		java.lang.Object o = null;

		if ( list!= null && list.size() > 0)
		{			
			o = list.iterator().next();
		}

		return (com.sap.ip.bi.core.Attribute) o;
	}

	public void setUuidExternalKey(com.sap.ip.bi.core.Attribute newValue)
	{
		assertConnectionOpen("setUuidExternalKey");
		if ((StateEnum.STATE_READ_ONLY).equals(get___State()))
		{
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink("D31C9A72-F0E7-4EE6-04CD-905B5ECC", newValue, this);
	}

	/**
	 * Sets every attribute in one pass without the setter bookkeeping: no read-only check, no
	 * STATE_CHANGED and no change record. Associations are not taken here; they have to be linked
	 * afterwards through the reference setters.
	 */
	public TimeCharacteristic (
		IRepository repository,

		String textShort,

		String textLong,

		com.sap.ip.bi.core.TlogoKind tlogo,

		String originalLanguage,

		boolean generated,

		String contentRelease,

		String contentTimeStamp,

		String componentBct,

		String lastChangeAt,

		com.sap.ip.bi.core.ObjectStatusKind objectStatus,

		com.sap.ip.bi.core.ObjectVersionKind objectVersion,

		String owner,

		String icon,

		String queryElementType,

		String techname,

		com.sap.ip.bi.core.OriginKind origin,

		String name,

		org.omg.cwm.objectmodel.core.VisibilityKind visibility,

		boolean isAbstract,

		boolean isPrivate,

		String fieldName,

		boolean attributeOnly,

		com.sap.ip.bi.core.BexDescriptionKind bexDescription,

		boolean referencingInfoObject,

		int length,

		int outputLength,

		boolean lowerCaseAllowed,

		com.sap.ip.bi.core.BexMapGeoTypeKind geoType,

		boolean hasMasterData,

		com.sap.ip.bi.core.ValueHelpQueryDefinitionKind valueHelpQueryDefinition,

		com.sap.ip.bi.core.ValueHelpQueryRuntimeKind valueHelpQueryRuntime,

		java.lang.Boolean masterDataTimeDependent,

		boolean usedAsExportDataSource,

		boolean hasTexts,

		boolean hasTimeDependentTexts,

		boolean hasLanguageDependentTexts,

		boolean hasShortText,

		boolean hasMiddleText,

		boolean hasLongText,

		String dataBaseRoutine,

		String numberRangeObject,

		java.lang.Integer conversionState,

		com.sap.ip.bi.core.PresentationKind presentationType,

		boolean documentAttribute,

		boolean hasVersionDependentHierarchies,

		boolean hasHierarchies,

		boolean hasEntirelyTimeDependentHierarchy,

		boolean hasTimeDependentHierarchy,

		boolean hasTimeDependentStructure,

		boolean hasHierarchyPermittedIntervalls,

		boolean hasHierarchyReserveSign,

		com.sap.ip.bi.core.CharacteristicTypeKind type,

		String masterDataReadClassName,

		java.lang.Boolean trexSearchEnabled,

		boolean uuid,

		boolean realtimeAnalyticsEnabled)
	{
		super(repository);
		// ___init runs before the fields are assigned so that the type identity is in place for
		// everything below.
		___init();

		// The language is read through get___Repository() right away, so this constructor needs a
		// repository with a connection and a locale. The given texts are stored only under that
		// language, even when they are null.
		__textShort.put(  get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort );

		__textLong.put(  get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong );

		__tlogo = tlogo;
		// Kind values that implement IMMRInstance get this object as their immediate composite;
		// for values that do not, including null, the instanceof test is false and nothing is
		// linked.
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

		__isAbstract = isAbstract;

		__isPrivate = isPrivate;

		__fieldName = fieldName;

		__attributeOnly = attributeOnly;

		__bexDescription = bexDescription;
		if (bexDescription instanceof IMMRInstance)
		{
			((IMMRInstance)bexDescription).set___ImmediateComposite(this);
		}

		__referencingInfoObject = referencingInfoObject;

		__length = length;

		__outputLength = outputLength;

		__lowerCaseAllowed = lowerCaseAllowed;

		__geoType = geoType;
		if (geoType instanceof IMMRInstance)
		{
			((IMMRInstance)geoType).set___ImmediateComposite(this);
		}

		__hasMasterData = hasMasterData;

		__valueHelpQueryDefinition = valueHelpQueryDefinition;
		if (valueHelpQueryDefinition instanceof IMMRInstance)
		{
			((IMMRInstance)valueHelpQueryDefinition).set___ImmediateComposite(this);
		}

		__valueHelpQueryRuntime = valueHelpQueryRuntime;
		if (valueHelpQueryRuntime instanceof IMMRInstance)
		{
			((IMMRInstance)valueHelpQueryRuntime).set___ImmediateComposite(this);
		}

		__masterDataTimeDependent = masterDataTimeDependent;

		__usedAsExportDataSource = usedAsExportDataSource;

		__hasTexts = hasTexts;

		__hasTimeDependentTexts = hasTimeDependentTexts;

		__hasLanguageDependentTexts = hasLanguageDependentTexts;

		__hasShortText = hasShortText;

		__hasMiddleText = hasMiddleText;

		__hasLongText = hasLongText;

		__dataBaseRoutine = dataBaseRoutine;

		__numberRangeObject = numberRangeObject;

		__conversionState = conversionState;

		__presentationType = presentationType;
		if (presentationType instanceof IMMRInstance)
		{
			((IMMRInstance)presentationType).set___ImmediateComposite(this);
		}

		__documentAttribute = documentAttribute;

		__hasVersionDependentHierarchies = hasVersionDependentHierarchies;

		__hasHierarchies = hasHierarchies;

		__hasEntirelyTimeDependentHierarchy = hasEntirelyTimeDependentHierarchy;

		__hasTimeDependentHierarchy = hasTimeDependentHierarchy;

		__hasTimeDependentStructure = hasTimeDependentStructure;

		__hasHierarchyPermittedIntervalls = hasHierarchyPermittedIntervalls;

		__hasHierarchyReserveSign = hasHierarchyReserveSign;

		__type = type;
		if (type instanceof IMMRInstance)
		{
			((IMMRInstance)type).set___ImmediateComposite(this);
		}

		__masterDataReadClassName = masterDataReadClassName;

		__trexSearchEnabled = trexSearchEnabled;

		__uuid = uuid;

		__realtimeAnalyticsEnabled = realtimeAnalyticsEnabled;
	}


	/**
	 * Called by all three constructors, and only there. It sets the type's qualified name, its
	 * package path and the MOF id of its meta object on the inherited fields.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";

		// The name parts are bi, core and TimeCharacteristic; the package path on the line after
		// the MOF id is the same list without the last part.
		___qualifiedNameOfType = new String[]{"bi", "core", "TimeCharacteristic"};

		___mofIdMetaObject = "B2B96460FE6986334A83E2BAD66610A4"; // MOF id of the meta object

		___qualifiedNameImmediatePackage = new String[]{"bi", "core"};

	}

	/**
	 * The clone shares the repository and takes over the MMR id, so it names the same repository
	 * object. ___copy copies attributes and texts only; no refAddLink is made for the clone.
	 */
	public IMMRInstance ___clone()
	{
		IMMRInstance mmri = new TimeCharacteristic(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);

		return mmri;
	}

	/**
	 * Always true; it is not affected by the object's state or any field.
	 */
	public boolean throwsConstraintViolations()
	{
		return true;
	}

	/**
	 * Ignores its argument, so the meta object id stays the one ___init set.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{

	}


	/**
	 * Shared by all instances and built lazily by initFeatureConstants. Static fields are not part
	 * of an instance's serialized form anyway; transient here adds nothing to that.
	 */
	private static transient java.util.Map ___mapFeatureId = null;

	// -----------------------------------------------------------------------
	// Constants for all attributes and references:
	// -----------------------------------------------------------------------
	public static final int ___FeatureID_textShort = 0;
	/**
	 * Each id is a switch label in refSetValue and refGetValue, so ids must stay unique; the table
	 * maps both "textShort" and "textShortAllLanguages" to the same id, 0.
	 */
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
	public static final int ___FeatureID_length = 24;
	public static final int ___FeatureID_outputLength = 25;
	public static final int ___FeatureID_lowerCaseAllowed = 26;
	public static final int ___FeatureID_geoType = 27;
	public static final int ___FeatureID_hasMasterData = 28;
	public static final int ___FeatureID_valueHelpQueryDefinition = 29;
	public static final int ___FeatureID_valueHelpQueryRuntime = 30;
	public static final int ___FeatureID_masterDataTimeDependent = 31;
	public static final int ___FeatureID_usedAsExportDataSource = 32;
	public static final int ___FeatureID_hasTexts = 33;
	public static final int ___FeatureID_hasTimeDependentTexts = 34;
	public static final int ___FeatureID_hasLanguageDependentTexts = 35;
	public static final int ___FeatureID_hasShortText = 36;
	public static final int ___FeatureID_hasMiddleText = 37;
	public static final int ___FeatureID_hasLongText = 38;
	public static final int ___FeatureID_dataBaseRoutine = 39;
	public static final int ___FeatureID_numberRangeObject = 40;
	public static final int ___FeatureID_conversionState = 41;
	public static final int ___FeatureID_presentationType = 42;
	public static final int ___FeatureID_documentAttribute = 43;
	public static final int ___FeatureID_hasVersionDependentHierarchies = 44;
	public static final int ___FeatureID_hasHierarchies = 45;
	public static final int ___FeatureID_hasEntirelyTimeDependentHierarchy = 46;
	public static final int ___FeatureID_hasTimeDependentHierarchy = 47;
	public static final int ___FeatureID_hasTimeDependentStructure = 48;
	public static final int ___FeatureID_hasHierarchyPermittedIntervalls = 49;
	public static final int ___FeatureID_hasHierarchyReserveSign = 50;
	public static final int ___FeatureID_type = 51;
	public static final int ___FeatureID_masterDataReadClassName = 52;
	public static final int ___FeatureID_trexSearchEnabled = 53;
	public static final int ___FeatureID_uuid = 54;
	public static final int ___FeatureID_realtimeAnalyticsEnabled = 55;
	/**
	 * From here on the ids stand for associations rather than stored fields; their switch cases
	 * call the association accessors.
	 */
	public static final int ___FeatureID_lastChangedBy = 56;
	public static final int ___FeatureID_responsible = 57;
	public static final int ___FeatureID_softwarePackage = 58;
	public static final int ___FeatureID_dependsOn = 59;
	public static final int ___FeatureID_usedBy = 60;
	public static final int ___FeatureID_sendDataTo = 61;
	public static final int ___FeatureID_receiveDataFrom = 62;
	public static final int ___FeatureID_displayedIn = 63;
	public static final int ___FeatureID_objectType = 64;
	public static final int ___FeatureID_clientDependency = 65;
	public static final int ___FeatureID_constraint = 66;
	public static final int ___FeatureID_importer = 67;
	public static final int ___FeatureID_namespace = 68;
	public static final int ___FeatureID_ownedElement = 69;
	public static final int ___FeatureID_feature = 70;
	public static final int ___FeatureID_referenceInfoObject = 71;
	public static final int ___FeatureID_dataType = 72;
	public static final int ___FeatureID_conversionExit = 73;
	/**
	 * transferRoutine and hierarchies have refGetValue cases but no refSetValue cases.
	 */
	public static final int ___FeatureID_transferRoutine = 74;
	public static final int ___FeatureID_hierarchies = 75;
	public static final int ___FeatureID_uuidExternalKey = 76;
	/**
	 * The last three ids stand for inherited properties reached through set___Description,
	 * set___QualifiedNameOfType and set___DeployUnit and their getters.
	 */
	public static final int ___FeatureID____description = 77;
	public static final int ___FeatureID____qualifiedNameOfType = 78;
	public static final int ___FeatureID____deployUnit = 79;


	/**
	 * refSetValue and refGetValue call this before every lookup, so the table exists by the time
	 * either one reads it; after the first build the null test makes each call a no-op.
	 */
	public void initFeatureConstants()
	{
		if (___mapFeatureId == null)
		{

			___mapFeatureId = new java.util.HashMap();

			___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));

			// An alias with the same id as "textShort"; refGetValue tells the two apart by the
			// name itself.
			___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort));

			___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));

			___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong));

			___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));

			___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));

			___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));

			___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));

			___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));

			// The key is "componentBCT", matching the name recorded by setComponentBct, not the
			// accessor name.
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

			___mapFeatureId.put("length", new java.lang.Integer(___FeatureID_length));

			___mapFeatureId.put("outputLength", new java.lang.Integer(___FeatureID_outputLength));

			___mapFeatureId.put("lowerCaseAllowed", new java.lang.Integer(___FeatureID_lowerCaseAllowed));

			___mapFeatureId.put("geoType", new java.lang.Integer(___FeatureID_geoType));

			___mapFeatureId.put("hasMasterData", new java.lang.Integer(___FeatureID_hasMasterData));

			___mapFeatureId.put("valueHelpQueryDefinition", new java.lang.Integer(___FeatureID_valueHelpQueryDefinition));

			___mapFeatureId.put("valueHelpQueryRuntime", new java.lang.Integer(___FeatureID_valueHelpQueryRuntime));

			___mapFeatureId.put("masterDataTimeDependent", new java.lang.Integer(___FeatureID_masterDataTimeDependent));

			___mapFeatureId.put("usedAsExportDataSource", new java.lang.Integer(___FeatureID_usedAsExportDataSource));

			___mapFeatureId.put("hasTexts", new java.lang.Integer(___FeatureID_hasTexts));

			___mapFeatureId.put("hasTimeDependentTexts", new java.lang.Integer(___FeatureID_hasTimeDependentTexts));

			___mapFeatureId.put("hasLanguageDependentTexts", new java.lang.Integer(___FeatureID_hasLanguageDependentTexts));

			___mapFeatureId.put("hasShortText", new java.lang.Integer(___FeatureID_hasShortText));

			___mapFeatureId.put("hasMiddleText", new java.lang.Integer(___FeatureID_hasMiddleText));

			___mapFeatureId.put("hasLongText", new java.lang.Integer(___FeatureID_hasLongText));

			___mapFeatureId.put("dataBaseRoutine", new java.lang.Integer(___FeatureID_dataBaseRoutine));

			___mapFeatureId.put("numberRangeObject", new java.lang.Integer(___FeatureID_numberRangeObject));

			___mapFeatureId.put("conversionState", new java.lang.Integer(___FeatureID_conversionState));

			___mapFeatureId.put("presentationType", new java.lang.Integer(___FeatureID_presentationType));

			___mapFeatureId.put("documentAttribute", new java.lang.Integer(___FeatureID_documentAttribute));

			___mapFeatureId.put("hasVersionDependentHierarchies", new java.lang.Integer(___FeatureID_hasVersionDependentHierarchies));

			___mapFeatureId.put("hasHierarchies", new java.lang.Integer(___FeatureID_hasHierarchies));

			___mapFeatureId.put("hasEntirelyTimeDependentHierarchy", new java.lang.Integer(___FeatureID_hasEntirelyTimeDependentHierarchy));

			___mapFeatureId.put("hasTimeDependentHierarchy", new java.lang.Integer(___FeatureID_hasTimeDependentHierarchy));

			___mapFeatureId.put("hasTimeDependentStructure", new java.lang.Integer(___FeatureID_hasTimeDependentStructure));

			___mapFeatureId.put("hasHierarchyPermittedIntervalls", new java.lang.Integer(___FeatureID_hasHierarchyPermittedIntervalls));

			___mapFeatureId.put("hasHierarchyReserveSign", new java.lang.Integer(___FeatureID_hasHierarchyReserveSign));

			___mapFeatureId.put("type", new java.lang.Integer(___FeatureID_type));

			___mapFeatureId.put("masterDataReadClassName", new java.lang.Integer(___FeatureID_masterDataReadClassName));

			___mapFeatureId.put("trexSearchEnabled", new java.lang.Integer(___FeatureID_trexSearchEnabled));

			___mapFeatureId.put("uuid", new java.lang.Integer(___FeatureID_uuid));

			___mapFeatureId.put("realtimeAnalyticsEnabled", new java.lang.Integer(___FeatureID_realtimeAnalyticsEnabled));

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

			___mapFeatureId.put("conversionExit", new java.lang.Integer(___FeatureID_conversionExit));

			___mapFeatureId.put("transferRoutine", new java.lang.Integer(___FeatureID_transferRoutine));

			___mapFeatureId.put("hierarchies", new java.lang.Integer(___FeatureID_hierarchies));

			___mapFeatureId.put("uuidExternalKey", new java.lang.Integer(___FeatureID_uuidExternalKey));

			// The three triple-underscore names reach inherited description, type-name and
			// deploy-unit properties through the same switches.
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));

			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));

			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));

		}
	}

	/**
	 * Looks up the id for the name and writes the value into the field or association. Attribute
	 * cases write directly with no read-only check and no change record but always set
	 * STATE_CHANGED. Reference cases go through the setters, which do honour the read-only state.
	 */
	public void refSetValue(java.lang.String featureName, java.lang.Object value)
	{
		assertConnectionOpen("refSetValue(...)");

		// A null name throws InvalidNameException before the table is built.
		if (featureName == null)
			throw new InvalidNameException(featureName);

		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);

		// A name missing from the table throws InvalidCallException; the table is case-sensitive,
		// so "componentBct" would fail here.
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");

		switch (featureId.intValue())
		{
			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_textShort:
				// Both "textShort" and "textShortAllLanguages" land here, and the value is cast to
				// String. Passing a whole language map under the alias therefore throws
				// ClassCastException. A null value stores a null entry for the current language,
				// which refDelete uses to clear the text.
				__textShort.put(  get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(java.lang.String) value );
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_textLong:
				__textLong.put(  get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(java.lang.String) value );
				set___State(StateEnum.STATE_CHANGED);
				break;

            case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_tlogo:
				// The result is thrown away; the call only runs the getter's connection check
				// before the field is overwritten.
				getTlogo();

				__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
				// The composite link is made only for values that implement IMMRInstance; the old
				// value, if any, keeps whatever composite it had.
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_originalLanguage:
				getOriginalLanguage();

				__originalLanguage = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_generated:
				isGenerated();

				// The value is unboxed, so null throws NullPointerException and a value of another
				// type throws ClassCastException. Every primitive boolean feature below follows
				// the same rule.
				__generated = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_contentRelease:
				getContentRelease();

				__contentRelease = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_contentTimeStamp:
				getContentTimeStamp();

				__contentTimeStamp = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_componentBct:
				getComponentBct();

				__componentBct = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_lastChangeAt:
				getLastChangeAt();

				__lastChangeAt = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

            case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_objectStatus:
				getObjectStatus();

				__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

				set___State(StateEnum.STATE_CHANGED);
				break;

            case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_objectVersion:
				getObjectVersion();

				__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_owner:
				getOwner();

				__owner = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_icon:
				getIcon();

				__icon = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_queryElementType:
				getQueryElementType();

				__queryElementType = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_techname:
				getTechname();

				__techname = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_origin:
				getOrigin();

				__origin = (com.sap.ip.bi.core.OriginKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_name:
				getName();

				__name = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_visibility:
				getVisibility();

				__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_isAbstract:
				isAbstract();

				__isAbstract = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_isPrivate:
				isPrivate();

				__isPrivate = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_fieldName:
				getFieldName();

				__fieldName = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_attributeOnly:
				isAttributeOnly();

				__attributeOnly = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

            case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_bexDescription:
				getBexDescription();

				__bexDescription = (com.sap.ip.bi.core.BexDescriptionKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_referencingInfoObject:
				isReferencingInfoObject();

				__referencingInfoObject = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_length:
				getLength();

				// Needs an Integer: a value of 8 stores 8, while null throws NullPointerException
				// on intValue.
				__length = ((java.lang.Integer)value).intValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_outputLength:
				getOutputLength();

				__outputLength = ((java.lang.Integer)value).intValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_lowerCaseAllowed:
				isLowerCaseAllowed();

				__lowerCaseAllowed = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

            case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_geoType:
				getGeoType();

				__geoType = (com.sap.ip.bi.core.BexMapGeoTypeKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasMasterData:
				isHasMasterData();

				__hasMasterData = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

            case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_valueHelpQueryDefinition:
				getValueHelpQueryDefinition();

				__valueHelpQueryDefinition = (com.sap.ip.bi.core.ValueHelpQueryDefinitionKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

				set___State(StateEnum.STATE_CHANGED);
				break;

            case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_valueHelpQueryRuntime:
				getValueHelpQueryRuntime();

				__valueHelpQueryRuntime = (com.sap.ip.bi.core.ValueHelpQueryRuntimeKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_masterDataTimeDependent:
				isMasterDataTimeDependent();

				// Stored as the Boolean object, so null is accepted here, unlike the primitive
				// flags.
				__masterDataTimeDependent = (java.lang.Boolean) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_usedAsExportDataSource:
				isUsedAsExportDataSource();

				__usedAsExportDataSource = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasTexts:
				isHasTexts();

				__hasTexts = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasTimeDependentTexts:
				isHasTimeDependentTexts();

				__hasTimeDependentTexts = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasLanguageDependentTexts:
				isHasLanguageDependentTexts();

				__hasLanguageDependentTexts = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasShortText:
				isHasShortText();

				__hasShortText = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasMiddleText:
				isHasMiddleText();

				__hasMiddleText = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasLongText:
				isHasLongText();

				__hasLongText = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_dataBaseRoutine:
				getDataBaseRoutine();

				__dataBaseRoutine = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_numberRangeObject:
				getNumberRangeObject();

				__numberRangeObject = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_conversionState:
				getConversionState();

				// Integer object, stored without unboxing, so null is allowed.
				__conversionState = (java.lang.Integer) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

            case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_presentationType:
				getPresentationType();

				__presentationType = (com.sap.ip.bi.core.PresentationKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_documentAttribute:
				isDocumentAttribute();

				__documentAttribute = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasVersionDependentHierarchies:
				isHasVersionDependentHierarchies();

				__hasVersionDependentHierarchies = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasHierarchies:
				isHasHierarchies();

				__hasHierarchies = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasEntirelyTimeDependentHierarchy:
				isHasEntirelyTimeDependentHierarchy();

				__hasEntirelyTimeDependentHierarchy = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasTimeDependentHierarchy:
				isHasTimeDependentHierarchy();

				__hasTimeDependentHierarchy = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasTimeDependentStructure:
				isHasTimeDependentStructure();

				__hasTimeDependentStructure = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasHierarchyPermittedIntervalls:
				isHasHierarchyPermittedIntervalls();

				__hasHierarchyPermittedIntervalls = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasHierarchyReserveSign:
				isHasHierarchyReserveSign();

				__hasHierarchyReserveSign = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_type:
				getType();

				__type = (com.sap.ip.bi.core.CharacteristicTypeKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_masterDataReadClassName:
				getMasterDataReadClassName();

				__masterDataReadClassName = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_trexSearchEnabled:
				isTrexSearchEnabled();

				__trexSearchEnabled = (java.lang.Boolean) value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_uuid:
				isUuid();

				__uuid = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_realtimeAnalyticsEnabled:
				isRealtimeAnalyticsEnabled();

				__realtimeAnalyticsEnabled = ((java.lang.Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_lastChangedBy:
				// Delegates to the reference setter, so here, unlike the attribute cases above, a
				// read-only object is left unchanged.
				setLastChangedBy(
					(com.sap.ip.bi.businessinformation.User) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_responsible:
				setResponsible(
					(com.sap.ip.bi.businessinformation.User) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_softwarePackage:
				setSoftwarePackage(
					(com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_dependsOn:
				// Adds the given elements to the collection that getDependsOn returns, keeping the
				// existing ones, so this appends rather than replaces. In a read-only state the
				// addAll goes to the UnmodifiableList wrapper.
				getDependsOn().addAll((java.util.Collection) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_usedBy:
				getUsedBy().addAll((java.util.Collection) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_sendDataTo:
				getSendDataTo().addAll((java.util.Collection) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_receiveDataFrom:
				getReceiveDataFrom().addAll((java.util.Collection) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_displayedIn:
				getDisplayedIn().addAll((java.util.Collection) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_objectType:
				setObjectType(
					(com.sap.ip.bi.core.TlogoObjectType) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_clientDependency:
				getClientDependency().addAll((java.util.Collection) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_constraint:
				getConstraint().addAll((java.util.Collection) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_importer:
				getImporter().addAll((java.util.Collection) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_namespace:
				setNamespace(
					(org.omg.cwm.objectmodel.core.Namespace) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_ownedElement:
				getOwnedElement().addAll((java.util.Collection) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_feature:
				// The value must be a List for this feature; a plain Collection throws
				// ClassCastException.
				getFeature().addAll((java.util.List) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_referenceInfoObject:
				setReferenceInfoObject(
					(com.sap.ip.bi.core.InfoObject) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_dataType:
				setDataType(
					(com.sap.ip.bi.datatypes.ElementaryDataType) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_conversionExit:
				setConversionExit(
					(com.sap.ip.bi.core.ConversionExit) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_uuidExternalKey:
				setUuidExternalKey(
					(com.sap.ip.bi.core.Attribute) value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID____description:
					// Sets the inherited description through its own setter.
					set___Description((String)value);
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID____qualifiedNameOfType:
				// The value is a single encoded string that is decoded into name parts;
				// refGetValue encodes them back the same way.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName( (java.lang.String) value));
				break;
			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID____deployUnit:
				set___DeployUnit( (java.lang.String) value);
					break;

			default:
				// Reached for names that are in the table but have no case here, which is
				// "transferRoutine" and "hierarchies".
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Looks up the id as refSetValue does and returns the value. Primitive attributes come back as
	 * new Boolean or Integer objects, and reference features return whatever the association
	 * accessors return, including the read-only wrapper.
	 */
	public java.lang.Object refGetValue(java.lang.String featureName)
	{
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null)
			throw new InvalidNameException(featureName);

		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);

		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");

		java.lang.Object oReturn = null;

		switch (featureId.intValue())
		{
			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_textShort:
				// One id serves two names. "textShort" returns the current language's entry, and
				// "textShortAllLanguages" returns the whole live map.
				if (featureName.compareTo("textShort")==0) {
					// Reads the map directly instead of calling getTextShort, so it never loads
					// texts from the repository; a text not yet loaded comes back as null.
					oReturn=__textShort.get(  get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				} else if (featureName.compareTo("textShortAllLanguages")==0) {
					oReturn=__textShort;
				}
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_textLong:
				if (featureName.compareTo("textLong")==0) {
					oReturn=__textLong.get(  get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				} else if (featureName.compareTo("textLongAllLanguages")==0) {
					oReturn=__textLong;
				}
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_tlogo:
				oReturn=getTlogo();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_originalLanguage:
				oReturn=getOriginalLanguage();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_generated:
				// Primitive values are boxed for the reflective interface; for example, a length
				// of 8 comes back as an Integer holding 8.
				oReturn = new java.lang.Boolean(isGenerated());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_contentRelease:
				oReturn=getContentRelease();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_contentTimeStamp:
				oReturn=getContentTimeStamp();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_componentBct:
				oReturn=getComponentBct();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_lastChangeAt:
				oReturn=getLastChangeAt();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_objectStatus:
				oReturn=getObjectStatus();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_objectVersion:
				oReturn=getObjectVersion();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_owner:
				oReturn=getOwner();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_icon:
				oReturn=getIcon();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_queryElementType:
				oReturn=getQueryElementType();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_techname:
				oReturn=getTechname();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_origin:
				oReturn=getOrigin();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_name:
				oReturn=getName();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_visibility:
				oReturn=getVisibility();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_isAbstract:
				oReturn = new java.lang.Boolean(isAbstract());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_isPrivate:
				oReturn = new java.lang.Boolean(isPrivate());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_fieldName:
				oReturn=getFieldName();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_attributeOnly:
				oReturn = new java.lang.Boolean(isAttributeOnly());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_bexDescription:
				oReturn=getBexDescription();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_referencingInfoObject:
				oReturn = new java.lang.Boolean(isReferencingInfoObject());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_length:
				oReturn = new java.lang.Integer(getLength());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_outputLength:
				oReturn = new java.lang.Integer(getOutputLength());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_lowerCaseAllowed:
				oReturn = new java.lang.Boolean(isLowerCaseAllowed());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_geoType:
				oReturn=getGeoType();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasMasterData:
				oReturn = new java.lang.Boolean(isHasMasterData());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_valueHelpQueryDefinition:
				oReturn=getValueHelpQueryDefinition();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_valueHelpQueryRuntime:
				oReturn=getValueHelpQueryRuntime();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_masterDataTimeDependent:
				// Returned as the Boolean object, possibly null, with no boxing step.
				oReturn = isMasterDataTimeDependent();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_usedAsExportDataSource:
				oReturn = new java.lang.Boolean(isUsedAsExportDataSource());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasTexts:
				oReturn = new java.lang.Boolean(isHasTexts());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasTimeDependentTexts:
				oReturn = new java.lang.Boolean(isHasTimeDependentTexts());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasLanguageDependentTexts:
				oReturn = new java.lang.Boolean(isHasLanguageDependentTexts());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasShortText:
				oReturn = new java.lang.Boolean(isHasShortText());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasMiddleText:
				oReturn = new java.lang.Boolean(isHasMiddleText());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasLongText:
				oReturn = new java.lang.Boolean(isHasLongText());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_dataBaseRoutine:
				oReturn=getDataBaseRoutine();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_numberRangeObject:
				oReturn=getNumberRangeObject();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_conversionState:
				oReturn=getConversionState();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_presentationType:
				oReturn=getPresentationType();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_documentAttribute:
				oReturn = new java.lang.Boolean(isDocumentAttribute());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasVersionDependentHierarchies:
				oReturn = new java.lang.Boolean(isHasVersionDependentHierarchies());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasHierarchies:
				oReturn = new java.lang.Boolean(isHasHierarchies());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasEntirelyTimeDependentHierarchy:
				oReturn = new java.lang.Boolean(isHasEntirelyTimeDependentHierarchy());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasTimeDependentHierarchy:
				oReturn = new java.lang.Boolean(isHasTimeDependentHierarchy());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasTimeDependentStructure:
				oReturn = new java.lang.Boolean(isHasTimeDependentStructure());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasHierarchyPermittedIntervalls:
				oReturn = new java.lang.Boolean(isHasHierarchyPermittedIntervalls());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hasHierarchyReserveSign:
				oReturn = new java.lang.Boolean(isHasHierarchyReserveSign());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_type:
				oReturn=getType();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_masterDataReadClassName:
				oReturn=getMasterDataReadClassName();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_trexSearchEnabled:
				oReturn = isTrexSearchEnabled();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_uuid:
				oReturn = new java.lang.Boolean(isUuid());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_realtimeAnalyticsEnabled:
				oReturn = new java.lang.Boolean(isRealtimeAnalyticsEnabled());
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_lastChangedBy:
				oReturn=getLastChangedBy();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_responsible:
				oReturn=getResponsible();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_softwarePackage:
				oReturn=getSoftwarePackage();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_dependsOn:
				oReturn=getDependsOn();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_usedBy:
				oReturn=getUsedBy();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_sendDataTo:
				oReturn=getSendDataTo();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_receiveDataFrom:
				oReturn=getReceiveDataFrom();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_displayedIn:
				oReturn=getDisplayedIn();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_objectType:
				oReturn=getObjectType();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_clientDependency:
				oReturn=getClientDependency();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_constraint:
				oReturn=getConstraint();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_importer:
				oReturn=getImporter();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_namespace:
				oReturn=getNamespace();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_ownedElement:
				oReturn=getOwnedElement();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_feature:
				oReturn=getFeature();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_referenceInfoObject:
				oReturn=getReferenceInfoObject();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_dataType:
				oReturn=getDataType();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_conversionExit:
				oReturn=getConversionExit();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_transferRoutine:
				oReturn=getTransferRoutine();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_hierarchies:
				oReturn=getHierarchies();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID_uuidExternalKey:
				oReturn=getUuidExternalKey();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID____description:
					oReturn=get___Description();
				break;

			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID____qualifiedNameOfType:
				// Joins the qualified name parts into the encoded string form that refSetValue
				// decodes.
				oReturn=Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case com.sap.ip.bi.core.impl.TimeCharacteristic.___FeatureID____deployUnit:
				oReturn=get___DeployUnit();
				break;

			default:
				// Every id in the table has a case above, so this is reached only if a name is
				// added to the table without a matching case.
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;
	}

	/**
	 * Runs the connection check and always returns null; requestedOperation and args are not read.
	 */
	public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");

		java.lang.Object oReturn = null;

		return oReturn;
	}

	public void ___copy(IMMRInstance o)
	{
		// The inherited part is copied first, so only the fields declared here are handled below.
		super.___copy(o);

		// For a source that is not a TimeCharacteristic, only the inherited part is copied and
		// every field here keeps its value.
		if (o instanceof com.sap.ip.bi.core.TimeCharacteristic)
		{
			if (__textShort == null)

				__textShort = (Map)new java.util.HashMap();

			// Clearing before putAll removes languages the source does not have, so afterwards
			// both objects hold the same language keys in separate maps.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.core.TimeCharacteristic)o).getTextShortAllLanguages());

			if (__textLong == null)

				__textLong = (Map)new java.util.HashMap();

			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.core.TimeCharacteristic)o).getTextLongAllLanguages());

			 // Each field takes the source's reference as it is, so kind values are shared between
			 // the two objects; their composite and repository are not changed here. Each getter
			 // call runs the source's connection check.
			 __tlogo = ((com.sap.ip.bi.core.TimeCharacteristic)o).getTlogo();

			 __originalLanguage = ((com.sap.ip.bi.core.TimeCharacteristic)o).getOriginalLanguage();

			 __generated = ((com.sap.ip.bi.core.TimeCharacteristic)o).isGenerated();

			 __contentRelease = ((com.sap.ip.bi.core.TimeCharacteristic)o).getContentRelease();

			 __contentTimeStamp = ((com.sap.ip.bi.core.TimeCharacteristic)o).getContentTimeStamp();

			 __componentBct = ((com.sap.ip.bi.core.TimeCharacteristic)o).getComponentBct();

			 __lastChangeAt = ((com.sap.ip.bi.core.TimeCharacteristic)o).getLastChangeAt();

			 __objectStatus = ((com.sap.ip.bi.core.TimeCharacteristic)o).getObjectStatus();

			 __objectVersion = ((com.sap.ip.bi.core.TimeCharacteristic)o).getObjectVersion();

			 __owner = ((com.sap.ip.bi.core.TimeCharacteristic)o).getOwner();

			 __icon = ((com.sap.ip.bi.core.TimeCharacteristic)o).getIcon();

			 __queryElementType = ((com.sap.ip.bi.core.TimeCharacteristic)o).getQueryElementType();

			 __techname = ((com.sap.ip.bi.core.TimeCharacteristic)o).getTechname();

			 __origin = ((com.sap.ip.bi.core.TimeCharacteristic)o).getOrigin();

			 __name = ((com.sap.ip.bi.core.TimeCharacteristic)o).getName();

			 __visibility = ((com.sap.ip.bi.core.TimeCharacteristic)o).getVisibility();

			 __isAbstract = ((com.sap.ip.bi.core.TimeCharacteristic)o).isAbstract();

			 __isPrivate = ((com.sap.ip.bi.core.TimeCharacteristic)o).isPrivate();

			 __fieldName = ((com.sap.ip.bi.core.TimeCharacteristic)o).getFieldName();

			 __attributeOnly = ((com.sap.ip.bi.core.TimeCharacteristic)o).isAttributeOnly();

			 __bexDescription = ((com.sap.ip.bi.core.TimeCharacteristic)o).getBexDescription();

			 __referencingInfoObject = ((com.sap.ip.bi.core.TimeCharacteristic)o).isReferencingInfoObject();

			 __length = ((com.sap.ip.bi.core.TimeCharacteristic)o).getLength();

			 __outputLength = ((com.sap.ip.bi.core.TimeCharacteristic)o).getOutputLength();

			 __lowerCaseAllowed = ((com.sap.ip.bi.core.TimeCharacteristic)o).isLowerCaseAllowed();

			 __geoType = ((com.sap.ip.bi.core.TimeCharacteristic)o).getGeoType();

			 __hasMasterData = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasMasterData();

			 __valueHelpQueryDefinition = ((com.sap.ip.bi.core.TimeCharacteristic)o).getValueHelpQueryDefinition();

			 __valueHelpQueryRuntime = ((com.sap.ip.bi.core.TimeCharacteristic)o).getValueHelpQueryRuntime();

			 __masterDataTimeDependent = ((com.sap.ip.bi.core.TimeCharacteristic)o).isMasterDataTimeDependent();

			 __usedAsExportDataSource = ((com.sap.ip.bi.core.TimeCharacteristic)o).isUsedAsExportDataSource();

			 __hasTexts = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasTexts();

			 __hasTimeDependentTexts = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasTimeDependentTexts();

			 __hasLanguageDependentTexts = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasLanguageDependentTexts();

			 __hasShortText = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasShortText();

			 __hasMiddleText = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasMiddleText();

			 __hasLongText = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasLongText();

			 __dataBaseRoutine = ((com.sap.ip.bi.core.TimeCharacteristic)o).getDataBaseRoutine();

			 __numberRangeObject = ((com.sap.ip.bi.core.TimeCharacteristic)o).getNumberRangeObject();

			 __conversionState = ((com.sap.ip.bi.core.TimeCharacteristic)o).getConversionState();

			 __presentationType = ((com.sap.ip.bi.core.TimeCharacteristic)o).getPresentationType();

			 __documentAttribute = ((com.sap.ip.bi.core.TimeCharacteristic)o).isDocumentAttribute();

			 __hasVersionDependentHierarchies = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasVersionDependentHierarchies();

			 __hasHierarchies = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasHierarchies();

			 __hasEntirelyTimeDependentHierarchy = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasEntirelyTimeDependentHierarchy();

			 __hasTimeDependentHierarchy = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasTimeDependentHierarchy();

			 __hasTimeDependentStructure = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasTimeDependentStructure();

			 __hasHierarchyPermittedIntervalls = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasHierarchyPermittedIntervalls();

			 __hasHierarchyReserveSign = ((com.sap.ip.bi.core.TimeCharacteristic)o).isHasHierarchyReserveSign();

			 __type = ((com.sap.ip.bi.core.TimeCharacteristic)o).getType();

			 __masterDataReadClassName = ((com.sap.ip.bi.core.TimeCharacteristic)o).getMasterDataReadClassName();

			 __trexSearchEnabled = ((com.sap.ip.bi.core.TimeCharacteristic)o).isTrexSearchEnabled();

			 __uuid = ((com.sap.ip.bi.core.TimeCharacteristic)o).isUuid();

			 __realtimeAnalyticsEnabled = ((com.sap.ip.bi.core.TimeCharacteristic)o).isRealtimeAnalyticsEnabled();

		}
	}

	/**
	 * Deletes this object with its texts, owned elements and features. The repository's
	 * refDelete-running flag stays on for the whole walk.
	 */
	public void refDelete()
	{

		((Repository)get___Repository()).setRefDeleteRunning(true);

		java.util.List list = new ArrayList();

		java.util.Iterator i = null;

		javax.jmi.reflect.RefObject ro = null;

		// delete textShort

		java.lang.Object text = refGetValue("textShort");

		// The text read here is normally a String and is not a RefObject, so it is queued only if
		// the stored value happens to be a repository object.
		ro = (text instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) text : null;

		if (ro != null)

			list.add(ro);

		// Stores a null entry under the current language; entries for other languages stay in the
		// map.
		refSetValue("textShort", null);

		// delete textLong

		text = refGetValue("textLong");

		ro = (text instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) text : null;

		if (ro != null)

			list.add(ro);

		refSetValue("textLong", null);

		java.util.Collection c = null;

		// delete ownedElement

		c = (java.util.Collection) refGetValue("ownedElement");
		// Everything owned through the namespace association is queued, so deleting this object
		// deletes its owned elements as well.
		i = c.iterator();

		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();

			if (ro != null)
			{
				list.add(ro);
			}
		}

		// delete feature

		c = (java.util.Collection) refGetValue("feature");
		// The features are queued after the owned elements and are deleted in that order, before
		// this object's own links go.
		i = c.iterator();

		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();

			if (ro != null)
			{
				list.add(ro);
			}
		}

		// delete me

		list.add(this);

		// this was added last, so dependents are handled first. Each queued object other than this
		// runs its own refDelete, and every entry, this included, then has all its links removed.
		i = list.iterator();

		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();

			if (ro != null)
			{
				// The equals check keeps this object from calling its own refDelete again, which
				// would restart the walk endlessly.
				if (!ro.equals(this))
					ro.refDelete();

				get___Repository().removeAllLinks(ro);
			}
		}

		// After the links are gone, the class removes this instance, and only then is the running
		// flag turned off again.
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Collects every language-dependent text: the inherited descriptions plus the live short and
	 * long text maps, keyed by feature name.
	 */
	public java.util.Map get___AllTextsLanguageDependent()
	{
		java.util.Map map = new HashMap();

		map.put("___description", get___Descriptions());

		map.put("textShort",getTextShortAllLanguages());
		map.put("textLong",getTextLongAllLanguages());
		return map;
	}

	/**
	 * The eleven kind-typed attributes that implement IMMRInstance follow the same repository as
	 * this object; association ends are not touched here.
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

		if (__bexDescription instanceof IMMRInstance)
		{
			((IMMRInstance)__bexDescription).set___Repository(repository);
		}

		if (__geoType instanceof IMMRInstance)
		{
			((IMMRInstance)__geoType).set___Repository(repository);
		}

		if (__valueHelpQueryDefinition instanceof IMMRInstance)
		{
			((IMMRInstance)__valueHelpQueryDefinition).set___Repository(repository);
		}

		if (__valueHelpQueryRuntime instanceof IMMRInstance)
		{
			((IMMRInstance)__valueHelpQueryRuntime).set___Repository(repository);
		}

		if (__presentationType instanceof IMMRInstance)
		{
			((IMMRInstance)__presentationType).set___Repository(repository);
		}

		if (__type instanceof IMMRInstance)
		{
			((IMMRInstance)__type).set___Repository(repository);
		}

	}

	/**
	 * Passes the clear on to the same eleven kind-typed values that set___Repository updates,
	 * after the inherited part is cleared.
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


		if (__bexDescription instanceof IMMRInstance)
		{
			((IMMRInstance)__bexDescription).clearTransientAttributes();
		}


		if (__geoType instanceof IMMRInstance)
		{
			((IMMRInstance)__geoType).clearTransientAttributes();
		}


		if (__valueHelpQueryDefinition instanceof IMMRInstance)
		{
			((IMMRInstance)__valueHelpQueryDefinition).clearTransientAttributes();
		}


		if (__valueHelpQueryRuntime instanceof IMMRInstance)
		{
			((IMMRInstance)__valueHelpQueryRuntime).clearTransientAttributes();
		}


		if (__presentationType instanceof IMMRInstance)
		{
			((IMMRInstance)__presentationType).clearTransientAttributes();
		}

		if (__type instanceof IMMRInstance)
		{
			((IMMRInstance)__type).clearTransientAttributes();
		}

	}

	/**
	 * Returns every stored attribute by feature name, with primitives boxed. The short and long
	 * texts are left out; they come from get___AllTextsLanguageDependent. The keys must match the
	 * feature table, for example "componentBCT".
	 */
	public java.util.Map get___AttributesValues()
	{
		java.util.Map map = new HashMap();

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
		map.put("isPrivate", new java.lang.Boolean(isPrivate()));
		map.put("fieldName", getFieldName());
		map.put("attributeOnly", new java.lang.Boolean(isAttributeOnly()));
		map.put("bexDescription", getBexDescription());
		map.put("referencingInfoObject", new java.lang.Boolean(isReferencingInfoObject()));
		map.put("length", new java.lang.Integer(getLength()));
		map.put("outputLength", new java.lang.Integer(getOutputLength()));
		map.put("lowerCaseAllowed", new java.lang.Boolean(isLowerCaseAllowed()));
		map.put("geoType", getGeoType());
		map.put("hasMasterData", new java.lang.Boolean(isHasMasterData()));
		map.put("valueHelpQueryDefinition", getValueHelpQueryDefinition());
		map.put("valueHelpQueryRuntime", getValueHelpQueryRuntime());
		map.put("masterDataTimeDependent", isMasterDataTimeDependent());
		map.put("usedAsExportDataSource", new java.lang.Boolean(isUsedAsExportDataSource()));
		map.put("hasTexts", new java.lang.Boolean(isHasTexts()));
		map.put("hasTimeDependentTexts", new java.lang.Boolean(isHasTimeDependentTexts()));
		map.put("hasLanguageDependentTexts", new java.lang.Boolean(isHasLanguageDependentTexts()));
		map.put("hasShortText", new java.lang.Boolean(isHasShortText()));
		map.put("hasMiddleText", new java.lang.Boolean(isHasMiddleText()));
		map.put("hasLongText", new java.lang.Boolean(isHasLongText()));
		map.put("dataBaseRoutine", getDataBaseRoutine());
		map.put("numberRangeObject", getNumberRangeObject());
		map.put("conversionState", getConversionState());
		map.put("presentationType", getPresentationType());
		map.put("documentAttribute", new java.lang.Boolean(isDocumentAttribute()));
		map.put("hasVersionDependentHierarchies", new java.lang.Boolean(isHasVersionDependentHierarchies()));
		map.put("hasHierarchies", new java.lang.Boolean(isHasHierarchies()));
		map.put("hasEntirelyTimeDependentHierarchy", new java.lang.Boolean(isHasEntirelyTimeDependentHierarchy()));
		map.put("hasTimeDependentHierarchy", new java.lang.Boolean(isHasTimeDependentHierarchy()));
		map.put("hasTimeDependentStructure", new java.lang.Boolean(isHasTimeDependentStructure()));
		map.put("hasHierarchyPermittedIntervalls", new java.lang.Boolean(isHasHierarchyPermittedIntervalls()));
		map.put("hasHierarchyReserveSign", new java.lang.Boolean(isHasHierarchyReserveSign()));
		map.put("type", getType());
		map.put("masterDataReadClassName", getMasterDataReadClassName());
		map.put("trexSearchEnabled", isTrexSearchEnabled());
		map.put("uuid", new java.lang.Boolean(isUuid()));
		map.put("realtimeAnalyticsEnabled", new java.lang.Boolean(isRealtimeAnalyticsEnabled()));

		return map;
	}

	/**
	 * Adds the names of all associations and of the eleven kind-typed attributes to the set the
	 * base class fills. The plain string, boolean and number attributes are not added.
	 */
	protected void ___getFieldsTransient(java.util.Set transientFields)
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

		transientFields.add("bexDescription");

		transientFields.add("referenceInfoObject");

		transientFields.add("dataType");

		transientFields.add("conversionExit");

		transientFields.add("geoType");

		transientFields.add("valueHelpQueryDefinition");

		transientFields.add("valueHelpQueryRuntime");

		transientFields.add("presentationType");

		transientFields.add("transferRoutine");

		transientFields.add("hierarchies");

		transientFields.add("type");

		transientFields.add("uuidExternalKey");

	}

}
