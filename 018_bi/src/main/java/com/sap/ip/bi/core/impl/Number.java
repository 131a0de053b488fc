/*
 * Holds one repository object of type bi.core.Number and serves its attributes both through typed
 * getters and setters and through the name-based refGetValue and refSetValue. Scalar attributes
 * live in fields. Short and long texts live in maps keyed by the language code of the connection's
 * locale, and they are loaded from the repository on first read. Links to other objects are not
 * stored here: each association accessor asks the repository's associations container, using a
 * fixed association id. Scalar setters check the connection, do nothing in read-only state, and
 * otherwise mark the instance changed and record the attribute name.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

/**
 * Every attribute follows one template: a protected field, a getter that asserts an open
 * connection, and a setter with the read-only check and change tracking. Enum-kind attributes add
 * a get__/set__ pair that converts to and from String. Adding an attribute therefore takes a field
 * and its accessors, a ___FeatureID constant, a ___mapFeatureId entry, a case in both switches,
 * and lines in ___copy and get___AttributesValues.
 */
public class Number extends RefObject implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.core.Number {


	/**
	 * The class is Serializable, and this fixed id must stay the same for earlier serialized
	 * instances to be read back. A mismatch makes deserialization fail with InvalidClassException.
	 * The literal is an int widened to long.
	 */
	static final long serialVersionUID = -1950496919;

	/**
	 * Sets only the type metadata through ___init. Boolean fields start false, the other scalar
	 * fields start null, and both text maps start empty.
	 */
	public Number() {
		___init() ;
	}


	/**
	 * Hands the repository to RefObject first, so ___init sets the metadata after the superclass
	 * constructor has run. Attribute fields keep their initial values; the all-arguments
	 * constructor further down is the path that fills them.
	 */
	public Number(IRepository repository){
		super(repository);
		___init() ;
	}


	/**
	 * Short texts by language. Keys are the Locale.getLanguage() codes of the connection spec, for
	 * example "en" for an en_US locale, and values are the texts. The one map object is the cache
	 * read by getTextShort, the store written by setTextShort and refSetValue, and the object
	 * returned by getTextShortAllLanguages and get__textShort.
	 */
	protected Map __textShort = new java.util.HashMap ();
   // Texts are cached per language and loaded from the repository on first access.
   public String getTextShort() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository()!=null) {
		   // The cache key is the language of the connection's locale, so changing the connection
		   // locale makes the same instance read and write a different entry. Locales de_DE and
		   // de_AT share the key "de".
		   String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		   String desc = (String) __textShort.get(langu);
		   // A null here means either no entry for this language or a stored null, and both lead
		   // to the repository query below.
		   if (desc==null)
		   {
			   // selectTexts is asked for this object, by getMmrId(), in one language, and its
			   // keys are read as attribute names. Example with language "fr" and a result of
			   // {textShort=A, textLong=B}: desc becomes A, __textShort gains fr=A, and both
			   // entries also pass through refSetValue.
			   Map map = get___Repository().selectTexts(this.getMmrId(),langu);
			   java.util.Iterator iter = map.keySet().iterator();
			   while (iter.hasNext())
			   {
				   String atrName = (String) iter.next();
				   String txt = (String) map.get(atrName);	
				   // Only the "textShort" entry fills the cache. If the result has no such
				   // entry, desc stays null, nothing is cached and the next call queries the
				   // repository again.
				   if (atrName.compareTo("textShort")==0)
				   {
					   desc = txt;
					   __textShort.put(langu,desc);
				   }
				   // Every returned entry, not only textShort, is handed to refSetValue. It stores
				   // the text under the current language and sets STATE_CHANGED, so this call also
				   // fills __textLong. A key absent from ___mapFeatureId makes refSetValue throw
				   // InvalidCallException, and a key naming another feature assigns that feature.
				   refSetValue(atrName,txt);
			   }

		   }
		   // Returns the cached or freshly loaded text. It is null when the repository gave no
		   // textShort entry for this language, and the next call then queries again.
		   return desc;
		}
		else
		{
			// Without a repository no language can be determined, so neither the cache nor the
			// repository is consulted.
			return null;
		}
   }
   /**
    * Returns the field itself, not a copy. Changes made through the returned map alter the cache
    * directly, with no read-only check, no STATE_CHANGED and no attribute-name record. ___copy and
    * get___AllTextsLanguageDependent read this same map.
    */
   public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
		return __textShort;
   }
   public Map get__textShort() {
		return __textShort;
   }
   /**
    * Merges rather than replaces: entries in data overwrite the same languages, other languages
    * keep their texts, and a null argument leaves the map untouched. No state change is recorded.
    */
   public void set__textShort(java.util.Map data) {
	   if (data!=null) __textShort.putAll(data);
   }
   /**
    * A read-only instance ignores the call without error. Only the current language's entry is
    * replaced, and texts in other languages stay.
    */
   public void setTextShort(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
      if (__textShort==null) __textShort = new java.util.HashMap ();
		if (get___Repository()!=null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		    __textShort.put(langu,newValue);
		    this.set___State(StateEnum.STATE_CHANGED);
		}
		// The name is recorded even when no repository is set, in which case nothing was stored or
		// marked changed.
		add___AttributeNamesChanged("textShort"); 
   }
	/**
	 * Long texts by language, kept like __textShort: the same key scheme, the same lazy loading
	 * and the same live map returned by getTextLongAllLanguages and get__textLong.
	 */
	protected Map __textLong = new java.util.HashMap ();
   /**
    * Enum-kind value. getTlogo returns it as stored, and get__tlogo and set__tlogo handle its
    * String form.
    */
   protected com.sap.ip.bi.core.TlogoKind __tlogo;
   /**
    * Loads the same repository text map as getTextShort but caches only the textLong entry. All
    * entries still pass through refSetValue, so loading the long text also overwrites the
    * current-language short text with the repository's value.
    */
   public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository()!=null) {
		   String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		   String desc = (String) __textLong.get(langu);
		   if (desc==null)
		   {
			   Map map = get___Repository().selectTexts(this.getMmrId(),langu);
			   java.util.Iterator iter = map.keySet().iterator();
			   while (iter.hasNext())
			   {
				   String atrName = (String) iter.next();
				   String txt = (String) map.get(atrName);	
				   // compareTo(...)==0 is an exact, case-sensitive match. A key such as "TextLong"
				   // does not fill the cache, and refSetValue throws InvalidCallException for it,
				   // because ___mapFeatureId holds only "textLong".
				   if (atrName.compareTo("textLong")==0)
				   {
					   desc = txt;
					   __textLong.put(langu,desc);
				   }
				   refSetValue(atrName,txt);
			   }

		   }
		   return desc;
		}
		else
		{
			return null;
		}
   }
   public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
		return __textLong;
   }
   public Map get__textLong() {
		return __textLong;
   }
   public void set__textLong(java.util.Map data) {
	   if (data!=null) __textLong.putAll(data);
   }
   public void setTextLong(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
      if (__textLong==null) __textLong = new java.util.HashMap ();
		if (get___Repository()!=null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		    __textLong.put(langu,newValue);
		    this.set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong"); 
   }
   /**
    * Nothing is loaded here. The value comes only from a setter, refSetValue, set__tlogo, ___copy
    * or the all-arguments constructor.
    */
   public com.sap.ip.bi.core.TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
   }
   /**
    * This is the template for every scalar setter: connection check, silent return in
    * STATE_READ_ONLY, assignment, STATE_CHANGED, then the attribute name is recorded. Setting the
    * same value again still marks the instance changed, since no comparison is made. Unlike the
    * constructor and refSetValue, this setter does not call set___ImmediateComposite on the new
    * value.
    */
   public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__tlogo = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo"); 
   }
   /**
    * String form for enum-kind storage: null stays null, otherwise toString() of the kind. Neither
    * this method nor set__tlogo checks the connection or the read-only state.
    */
   public String get__tlogo() {
	   if (__tlogo==null) {
	   	  return null;
	   }else {
	      return __tlogo.toString();		
	   }
   }
   /**
    * Writes the field directly, without the read-only check, STATE_CHANGED or the changed-name
    * record. The stored value is whatever TlogoKindEnum.forName returns for the string.
    */
   public void set__tlogo(String value) {
	   this.__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
   }
	/**
	 * Null until set. Unlike the texts, this is one string for the whole instance, not one per
	 * language.
	 */
	protected String __originalLanguage = null;
   public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
   }
   public void setOriginalLanguage(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__originalLanguage = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage"); 
   }
	/**
	 * Primitive flag, false by default. refSetValue accepts it only as a Boolean, and refGetValue
	 * returns it wrapped in a new Boolean.
	 */
	protected boolean __generated = false;
   public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
   }
   public void setGenerated(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__generated = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated"); 
   }
	protected String __contentRelease = null;
   public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
   }
   public void setContentRelease(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__contentRelease = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease"); 
   }
	protected String __contentTimeStamp = null;
   public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
   }
   public void setContentTimeStamp(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__contentTimeStamp = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp"); 
   }
	protected String __componentBct = null;
   public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
   }
   public void setComponentBct(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__componentBct = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		// The recorded name is "componentBCT", not "componentBct". ___mapFeatureId and
		// get___AttributesValues use the same spelling, so code that reaches this attribute by
		// name must use it.
		add___AttributeNamesChanged("componentBCT");  
   }
	protected String __lastChangeAt = null;
   public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
   }
   public void setLastChangeAt(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__lastChangeAt = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt"); 
   }
	/**
	 * This field is one of the eight enum-kind fields, with tlogo, objectVersion, origin,
	 * visibility, bexDescription, aggregation and exceptionalAggregation. set___Repository and
	 * clearTransientAttributes forward to these eight when the value is an IMMRInstance.
	 */
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
   protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
   public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
   }
   public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__objectStatus = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus"); 
   }
   public String get__objectStatus() {
	   if (__objectStatus==null) {
	   	  return null;
	   }else {
	      return __objectStatus.toString();		
	   }
   }
   /**
    * The same direct write as set__tlogo, through ObjectStatusKindEnum.forName, with no state
    * change recorded.
    */
   public void set__objectStatus(String value) {
	   this.__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
   }
   public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
   }
   public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__objectVersion = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion"); 
   }
   public String get__objectVersion() {
	   if (__objectVersion==null) {
	   	  return null;
	   }else {
	      return __objectVersion.toString();		
	   }
   }
   public void set__objectVersion(String value) {
	   this.__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
   }
	protected String __owner = null;
   public String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
   }
   public void setOwner(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__owner = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner"); 
   }
	protected String __icon = null;
   public String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
   }
   public void setIcon(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__icon = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon"); 
   }
	protected String __queryElementType = null;
   public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
   }
   public void setQueryElementType(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__queryElementType = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType"); 
   }
	protected String __techname = null;
   public String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
   }
   public void setTechname(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__techname = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname"); 
   }
	protected com.sap.ip.bi.core.OriginKind __origin = null;
   public com.sap.ip.bi.core.OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
   }
   public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__origin = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin"); 
   }
   public String get__origin() {
	   if (__origin==null) {
	   	  return null;
	   }else {
	      return __origin.toString();		
	   }
   }
   public void set__origin(String value) {
	   this.__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
   }
	/**
	 * Backs both getName and get___NameMetamodelSpecific.
	 */
	protected String __name = null;
   protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
   public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
   }
   public void setName(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__name = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");  
   }
   /**
    * Reads the field directly and skips the assertConnectionOpen that getName performs first.
    */
   protected String get___NameMetamodelSpecific() {
	   return this.__name;
   }
   public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
   }
   public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__visibility = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility"); 
   }
   public String get__visibility() {
	   if (__visibility==null) {
	   	  return null;
	   }else {
	      return __visibility.toString();		
	   }
   }
   public void set__visibility(String value) {
	   this.__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
   }
	protected boolean __isAbstract = false;
   public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
   }
   public void setAbstract(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__isAbstract = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		// The recorded name keeps the "is" prefix as "isAbstract", matching ___mapFeatureId and
		// get___AttributesValues, while the accessors are named isAbstract and setAbstract.
		// isPrivate follows the same rule.
		add___AttributeNamesChanged("isAbstract"); 
   }
	protected boolean __isPrivate = false;
   public boolean isPrivate() {
		assertConnectionOpen("___createInstance(...)");
		return __isPrivate;
   }
   public void setPrivate(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__isPrivate = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isPrivate"); 
   }
	protected String __fieldName = null;
   public String getFieldName() {
		assertConnectionOpen("___createInstance(...)");
		return __fieldName;
   }
   public void setFieldName(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__fieldName = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("fieldName"); 
   }
	protected boolean __attributeOnly = false;
   public boolean isAttributeOnly() {
		assertConnectionOpen("___createInstance(...)");
		return __attributeOnly;
   }
   public void setAttributeOnly(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__attributeOnly = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("attributeOnly"); 
   }
	protected com.sap.ip.bi.core.BexDescriptionKind __bexDescription = null;
   public com.sap.ip.bi.core.BexDescriptionKind getBexDescription() {
		assertConnectionOpen("___createInstance(...)");
		return __bexDescription;
   }
   public void setBexDescription(com.sap.ip.bi.core.BexDescriptionKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__bexDescription = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("bexDescription"); 
   }
   public String get__bexDescription() {
	   if (__bexDescription==null) {
	   	  return null;
	   }else {
	      return __bexDescription.toString();		
	   }
   }
   public void set__bexDescription(String value) {
	   this.__bexDescription = com.sap.ip.bi.core.BexDescriptionKindEnum.forName(value);
   }
	protected boolean __referencingInfoObject = false;
   public boolean isReferencingInfoObject() {
		assertConnectionOpen("___createInstance(...)");
		return __referencingInfoObject;
   }
   public void setReferencingInfoObject(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__referencingInfoObject = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("referencingInfoObject"); 
   }
	protected boolean __cumulativeValue = false;
   protected com.sap.ip.bi.core.AggregationKind __aggregation;
   protected com.sap.ip.bi.core.ExceptionalAggregationKind __exceptionalAggregation;
   public boolean isCumulativeValue() {
		assertConnectionOpen("___createInstance(...)");
		return __cumulativeValue;
   }
   public void setCumulativeValue(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__cumulativeValue = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("cumulativeValue"); 
   }
   public com.sap.ip.bi.core.AggregationKind getAggregation() {
		assertConnectionOpen("___createInstance(...)");
		return __aggregation;
   }
   public void setAggregation(com.sap.ip.bi.core.AggregationKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__aggregation = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("aggregation"); 
   }
   public String get__aggregation() {
	   if (__aggregation==null) {
	   	  return null;
	   }else {
	      return __aggregation.toString();		
	   }
   }
   public void set__aggregation(String value) {
	   this.__aggregation = com.sap.ip.bi.core.AggregationKindEnum.forName(value);
   }
   public com.sap.ip.bi.core.ExceptionalAggregationKind getExceptionalAggregation() {
		assertConnectionOpen("___createInstance(...)");
		return __exceptionalAggregation;
   }
   public void setExceptionalAggregation(com.sap.ip.bi.core.ExceptionalAggregationKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__exceptionalAggregation = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("exceptionalAggregation"); 
   }
   public String get__exceptionalAggregation() {
	   if (__exceptionalAggregation==null) {
	   	  return null;
	   }else {
	      return __exceptionalAggregation.toString();		
	   }
   }
   public void set__exceptionalAggregation(String value) {
	   this.__exceptionalAggregation = com.sap.ip.bi.core.ExceptionalAggregationKindEnum.forName(value);
   }
	/**
	 * Boxed Integer, null until set. refGetValue returns it as stored. refSetValue casts the value
	 * to Integer, so a Long fails with ClassCastException.
	 */
	protected java.lang.Integer __decimalPlaces = null;
   public java.lang.Integer getDecimalPlaces() {
		assertConnectionOpen("___createInstance(...)");
		return __decimalPlaces;
   }
   public void setDecimalPlaces(java.lang.Integer newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__decimalPlaces = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("decimalPlaces"); 
   }
	protected String __presentation = null;
   public String getPresentation() {
		assertConnectionOpen("___createInstance(...)");
		return __presentation;
   }
   public void setPresentation(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__presentation = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("presentation"); 
   }
	protected boolean __maxPrecision = false;
   public boolean isMaxPrecision() {
		assertConnectionOpen("___createInstance(...)");
		return __maxPrecision;
   }
   public void setMaxPrecision(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__maxPrecision = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("maxPrecision"); 
   }
   /**
    * Single-valued association. The link lives in the repository's associations container under
    * the id below and is looked up with querySecondEnd on this instance. Only the first list
    * element is returned, and a null or empty list gives null. The cast throws ClassCastException
    * if the linked object is not a User.
    */
   public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		this.assertConnectionOpen("getLastChangedBy");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		java.lang.Object o = null;
		if (list!=null && list.size()>0)
		   o = list.iterator().next();
		return (com.sap.ip.bi.businessinformation.User) o;
   }
   /**
    * Adds a link with newValue first and this instance second, the placement getLastChangedBy
    * reads with querySecondEnd. Unlike the scalar setters it neither sets STATE_CHANGED nor
    * records an attribute name; the change is held in the associations container.
    */
   public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		this.assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
   }
   /**
    * Same lookup pattern as getLastChangedBy under a different association id, and setResponsible
    * places the arguments the same way.
    */
   public com.sap.ip.bi.businessinformation.User getResponsible() {
		this.assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		java.lang.Object o = null;
		if (list!=null && list.size()>0)
		   o = list.iterator().next();
		return (com.sap.ip.bi.businessinformation.User) o;
   }
   public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		this.assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
   }
   /**
    * Same single-valued pattern: first element of the querySecondEnd result, or null.
    */
   public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		this.assertConnectionOpen("getSoftwarePackage");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		java.lang.Object o = null;
		if (list!=null && list.size()>0)
		   o = list.iterator().next();
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
   }
   public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		this.assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
   }
   /**
    * Multi-valued association. In STATE_READ_ONLY the list is wrapped in UnmodifiableList;
    * otherwise the container's list is returned as is, and refSetValue extends that list with
    * addAll.
    */
   public java.util.Collection getDependsOn() {
		this.assertConnectionOpen("getDependsOn");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
	        return list;
   }
   /**
    * Uses the same association id as getDependsOn but queryFirstEnd instead of querySecondEnd, so
    * the two methods read the two directions of one association.
    */
   public java.util.Collection getUsedBy() {
		this.assertConnectionOpen("getUsedBy");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
	        return list;
   }
   /**
    * sendDataTo and receiveDataFrom form the same kind of two-direction pair over one shared
    * association id.
    */
   public java.util.Collection getSendDataTo() {
		this.assertConnectionOpen("getSendDataTo");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
	        return list;
   }
   public java.util.Collection getReceiveDataFrom() {
		this.assertConnectionOpen("getReceiveDataFrom");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
	        return list;
   }
   /**
    * There is no setter. refSetValue adds links by calling addAll on the list this method returns.
    */
   public java.util.Collection getDisplayedIn() {
		this.assertConnectionOpen("getDisplayedIn");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
	        return list;
   }
   /**
    * Single-valued through querySecondEnd; setObjectType places the new value first and this
    * instance second, matching that query.
    */
   public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		this.assertConnectionOpen("getObjectType");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		java.lang.Object o = null;
		if (list!=null && list.size()>0)
		   o = list.iterator().next();
		return (com.sap.ip.bi.core.TlogoObjectType) o;
   }
   public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		this.assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
   }
   /**
    * Multi-valued, queried with queryFirstEnd, and read-only wrapping as in getDependsOn.
    * getConstraint and getImporter below follow the same pattern with their own ids.
    */
   public java.util.Collection getClientDependency() {
		this.assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
	        return list;
   }
   public java.util.Collection getConstraint() {
		this.assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
	        return list;
   }
   public java.util.Collection getImporter() {
		this.assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
	        return list;
   }
   /**
    * Single-valued but read with queryFirstEnd, because setNamespace places this instance first.
    * getOwnedElement reads the same association id with querySecondEnd.
    */
   public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		this.assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		java.lang.Object o = null;
		if (list!=null && list.size()>0)
		   o = list.iterator().next();
		return (org.omg.cwm.objectmodel.core.Namespace) o;
   }
   /**
    * The argument order is this, newValue, the reverse of setLastChangedBy. It must stay paired
    * with the queryFirstEnd in getNamespace, or the link written here would not be found there.
    */
   public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		this.assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
   }
   /**
    * The objects listed here are among those refDelete deletes before this instance.
    */
   public java.util.Collection getOwnedElement() {
		this.assertConnectionOpen("getOwnedElement");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
	        return list;
   }
   /**
    * Declared as List rather than Collection, and refSetValue casts the incoming value to List
    * before addAll. Like ownedElement's entries, these are deleted by refDelete.
    */
   public java.util.List getFeature() {
		this.assertConnectionOpen("getFeature");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
	        return list;
   }
   public com.sap.ip.bi.core.InfoObject getReferenceInfoObject() {
		this.assertConnectionOpen("getReferenceInfoObject");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A3AFA898E1A2B0AC367FF640A45A6238", this);
		java.lang.Object o = null;
		if (list!=null && list.size()>0)
		   o = list.iterator().next();
		return (com.sap.ip.bi.core.InfoObject) o;
   }
   /**
    * This setter also places this instance first, matching getReferenceInfoObject's queryFirstEnd.
    */
   public void setReferenceInfoObject(com.sap.ip.bi.core.InfoObject newValue) {
		this.assertConnectionOpen("setReferenceInfoObject");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("A3AFA898E1A2B0AC367FF640A45A6238",this,newValue);
   }
   /**
    * Single-valued through querySecondEnd like getLastChangedBy; setDataType below places the data
    * type first and this instance second.
    */
   public com.sap.ip.bi.datatypes.ElementaryDataType getDataType() {
		this.assertConnectionOpen("getDataType");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("B8817DBA-A564-44CC-1918-843D7D90", this);
		java.lang.Object o = null;
		if (list!=null && list.size()>0)
		   o = list.iterator().next();
		return (com.sap.ip.bi.datatypes.ElementaryDataType) o;
   }
   public void setDataType(com.sap.ip.bi.datatypes.ElementaryDataType newValue) {
		this.assertConnectionOpen("setDataType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("B8817DBA-A564-44CC-1918-843D7D90",newValue,this);
   }
   public com.sap.ip.bi.core.BaseCharacteristic getAggregationCharacteristic() {
		this.assertConnectionOpen("getAggregationCharacteristic");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4368FC69-C90B-DD4D-7004-2D773CD1", this);
		java.lang.Object o = null;
		if (list!=null && list.size()>0)
		   o = list.iterator().next();
		return (com.sap.ip.bi.core.BaseCharacteristic) o;
   }
   public void setAggregationCharacteristic(com.sap.ip.bi.core.BaseCharacteristic newValue) {
		this.assertConnectionOpen("setAggregationCharacteristic");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("4368FC69-C90B-DD4D-7004-2D773CD1",newValue,this);
   }
	/**
	 * Fills every scalar attribute at once without calling the setters, so no read-only check,
	 * STATE_CHANGED or changed-name record takes place. The texts go in under the current
	 * connection language only, read through get___Repository(), so the repository must supply a
	 * connection spec with a locale. Associations are not touched.
	 */
	public Number(com.sap.ip.mmr.IRepository repository,java.lang.String textShort,java.lang.String textLong,com.sap.ip.bi.core.TlogoKind tlogo,java.lang.String originalLanguage,boolean generated,java.lang.String contentRelease,java.lang.String contentTimeStamp,java.lang.String componentBct,java.lang.String lastChangeAt,com.sap.ip.bi.core.ObjectStatusKind objectStatus,com.sap.ip.bi.core.ObjectVersionKind objectVersion,java.lang.String owner,java.lang.String icon,java.lang.String queryElementType,java.lang.String techname,com.sap.ip.bi.core.OriginKind origin,java.lang.String name,org.omg.cwm.objectmodel.core.VisibilityKind visibility,boolean isAbstract,boolean isPrivate,java.lang.String fieldName,boolean attributeOnly,com.sap.ip.bi.core.BexDescriptionKind bexDescription,boolean referencingInfoObject,boolean cumulativeValue,com.sap.ip.bi.core.AggregationKind aggregation,com.sap.ip.bi.core.ExceptionalAggregationKind exceptionalAggregation,java.lang.Integer decimalPlaces,java.lang.String presentation,boolean maxPrecision ) {
		super(repository);
		___init();
		// Stored even when textShort is null. The map then holds the key with a null value, and
		// getTextShort treats that as missing and queries the repository.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
		__tlogo = tlogo;  
		// An enum-kind value that is also an IMMRInstance gets this Number as its immediate
		// composite, the same step refSetValue takes; plain values are stored without it. The
		// check repeats for each enum-kind argument below.
		if (tlogo instanceof IMMRInstance) {
			((IMMRInstance)tlogo).set___ImmediateComposite(this);		}
		__originalLanguage = originalLanguage;  
		__generated = generated;  
		__contentRelease = contentRelease;  
		__contentTimeStamp = contentTimeStamp;  
		__componentBct = componentBct;  
		__lastChangeAt = lastChangeAt;  
		__objectStatus = objectStatus;  
		if (objectStatus instanceof IMMRInstance) {
			((IMMRInstance)objectStatus).set___ImmediateComposite(this);		}
		__objectVersion = objectVersion;  
		if (objectVersion instanceof IMMRInstance) {
			((IMMRInstance)objectVersion).set___ImmediateComposite(this);		}
		__owner = owner;  
		__icon = icon;  
		__queryElementType = queryElementType;  
		__techname = techname;  
		__origin = origin;  
		if (origin instanceof IMMRInstance) {
			((IMMRInstance)origin).set___ImmediateComposite(this);		}
		__name = name; 
		 
		__visibility = visibility;  
		if (visibility instanceof IMMRInstance) {
			((IMMRInstance)visibility).set___ImmediateComposite(this);		}
		__isAbstract = isAbstract;  
		__isPrivate = isPrivate;  
		__fieldName = fieldName;  
		__attributeOnly = attributeOnly;  
		__bexDescription = bexDescription;  
		if (bexDescription instanceof IMMRInstance) {
			((IMMRInstance)bexDescription).set___ImmediateComposite(this);		}
		__referencingInfoObject = referencingInfoObject;  
		__cumulativeValue = cumulativeValue;  
		__aggregation = aggregation;  
		if (aggregation instanceof IMMRInstance) {
			((IMMRInstance)aggregation).set___ImmediateComposite(this);		}
		__exceptionalAggregation = exceptionalAggregation;  
		if (exceptionalAggregation instanceof IMMRInstance) {
			((IMMRInstance)exceptionalAggregation).set___ImmediateComposite(this);		}
		__decimalPlaces = decimalPlaces;  
		__presentation = presentation;  
		__maxPrecision = maxPrecision;  
	}
   /**
    * Sets the type metadata: the qualified type name bi, core, Number, its package bi, core, the
    * meta-object id and the ___generatorVersion string. Every constructor calls it, and
    * set___MofIdMetaObject leaves the meta-object id unchanged afterwards.
    */
   private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new java.lang.String[] {"bi","core","Number"};
		this.___mofIdMetaObject = "43D15CE9-86D9-5313-0DF1-87DF7093"; 
		this.___qualifiedNameImmediatePackage = new java.lang.String[] {"bi","core"};
   }
   /**
    * Builds a new Number in the same repository, gives it this instance's MMR id and then copies
    * state through ___copy, so the clone shares id and repository with the original. The part of
    * ___copy in this class copies no association links.
    */
   public IMMRInstance ___clone() {
       IMMRInstance mmri = new Number(get___Repository());
	   mmri.setMmrId(this.getMmrId());
       mmri.___copy(this);
       return mmri;
   }
	public boolean throwsConstraintViolations() {
		return true;
   }
   /**
    * Ignores its argument, so the meta-object id keeps the value ___init set.
    */
   public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
   }
	/**
	 * Name-to-id lookup shared by all instances. It is built on the first initFeatureConstants
	 * call and never rebuilt, and as a static field it is not serialized with instances.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
   /**
    * Ids run from 0 to 50 without gaps and match the case labels of refSetValue and refGetValue.
    * Ids 30 to 47 are associations, and 48 to 50 map the ___description, ___qualifiedNameOfType
    * and ___deployUnit features.
    */
   public static final int ___FeatureID_textShort = 0 ;
   public static final int ___FeatureID_textLong = 1 ;
   public static final int ___FeatureID_tlogo = 2 ;
   public static final int ___FeatureID_originalLanguage = 3 ;
   public static final int ___FeatureID_generated = 4 ;
   public static final int ___FeatureID_contentRelease = 5 ;
   public static final int ___FeatureID_contentTimeStamp = 6 ;
   public static final int ___FeatureID_componentBct = 7 ;
   public static final int ___FeatureID_lastChangeAt = 8 ;
   public static final int ___FeatureID_objectStatus = 9 ;
   public static final int ___FeatureID_objectVersion = 10 ;
   public static final int ___FeatureID_owner = 11 ;
   public static final int ___FeatureID_icon = 12 ;
   public static final int ___FeatureID_queryElementType = 13 ;
   public static final int ___FeatureID_techname = 14 ;
   public static final int ___FeatureID_origin = 15 ;
   public static final int ___FeatureID_name = 16 ;
   public static final int ___FeatureID_visibility = 17 ;
   public static final int ___FeatureID_isAbstract = 18 ;
   public static final int ___FeatureID_isPrivate = 19 ;
   public static final int ___FeatureID_fieldName = 20 ;
   public static final int ___FeatureID_attributeOnly = 21 ;
   public static final int ___FeatureID_bexDescription = 22 ;
   public static final int ___FeatureID_referencingInfoObject = 23 ;
   public static final int ___FeatureID_cumulativeValue = 24 ;
   public static final int ___FeatureID_aggregation = 25 ;
   public static final int ___FeatureID_exceptionalAggregation = 26 ;
   public static final int ___FeatureID_decimalPlaces = 27 ;
   public static final int ___FeatureID_presentation = 28 ;
   public static final int ___FeatureID_maxPrecision = 29 ;
   public static final int ___FeatureID_lastChangedBy = 30 ;
   public static final int ___FeatureID_responsible = 31 ;
   public static final int ___FeatureID_softwarePackage = 32 ;
   public static final int ___FeatureID_dependsOn = 33 ;
   public static final int ___FeatureID_usedBy = 34 ;
   public static final int ___FeatureID_sendDataTo = 35 ;
   public static final int ___FeatureID_receiveDataFrom = 36 ;
   public static final int ___FeatureID_displayedIn = 37 ;
   public static final int ___FeatureID_objectType = 38 ;
   public static final int ___FeatureID_clientDependency = 39 ;
   public static final int ___FeatureID_constraint = 40 ;
   public static final int ___FeatureID_importer = 41 ;
   public static final int ___FeatureID_namespace = 42 ;
   public static final int ___FeatureID_ownedElement = 43 ;
   public static final int ___FeatureID_feature = 44 ;
   public static final int ___FeatureID_referenceInfoObject = 45 ;
   public static final int ___FeatureID_dataType = 46 ;
   public static final int ___FeatureID_aggregationCharacteristic = 47 ;
   public static final int ___FeatureID____description = 48 ;
   public static final int ___FeatureID____qualifiedNameOfType = 49 ;
   public static final int ___FeatureID____deployUnit = 50 ;
	/**
	 * Fills ___mapFeatureId only while it is still null, so later calls do nothing. refSetValue
	 * and refGetValue both call it before every lookup.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap ();
			___mapFeatureId.put("textShort",new java.lang.Integer(___FeatureID_textShort));
			// An alias: both names map to id 0. refGetValue tells them apart by comparing
			// featureName again, returning one text for "textShort" and the whole map for
			// "textShortAllLanguages".
			___mapFeatureId.put("textShortAllLanguages",new java.lang.Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong",new java.lang.Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages",new java.lang.Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo",new java.lang.Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage",new java.lang.Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated",new java.lang.Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease",new java.lang.Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp",new java.lang.Integer(___FeatureID_contentTimeStamp));
			___mapFeatureId.put("componentBCT",new java.lang.Integer(___FeatureID_componentBct));
			___mapFeatureId.put("lastChangeAt",new java.lang.Integer(___FeatureID_lastChangeAt));
			___mapFeatureId.put("objectStatus",new java.lang.Integer(___FeatureID_objectStatus));
			___mapFeatureId.put("objectVersion",new java.lang.Integer(___FeatureID_objectVersion));
			___mapFeatureId.put("owner",new java.lang.Integer(___FeatureID_owner));
			___mapFeatureId.put("icon",new java.lang.Integer(___FeatureID_icon));
			___mapFeatureId.put("queryElementType",new java.lang.Integer(___FeatureID_queryElementType));
			___mapFeatureId.put("techname",new java.lang.Integer(___FeatureID_techname));
			___mapFeatureId.put("origin",new java.lang.Integer(___FeatureID_origin));
			___mapFeatureId.put("name",new java.lang.Integer(___FeatureID_name));
			___mapFeatureId.put("visibility",new java.lang.Integer(___FeatureID_visibility));
			___mapFeatureId.put("isAbstract",new java.lang.Integer(___FeatureID_isAbstract));
			___mapFeatureId.put("isPrivate",new java.lang.Integer(___FeatureID_isPrivate));
			___mapFeatureId.put("fieldName",new java.lang.Integer(___FeatureID_fieldName));
			___mapFeatureId.put("attributeOnly",new java.lang.Integer(___FeatureID_attributeOnly));
			___mapFeatureId.put("bexDescription",new java.lang.Integer(___FeatureID_bexDescription));
			___mapFeatureId.put("referencingInfoObject",new java.lang.Integer(___FeatureID_referencingInfoObject));
			___mapFeatureId.put("cumulativeValue",new java.lang.Integer(___FeatureID_cumulativeValue));
			___mapFeatureId.put("aggregation",new java.lang.Integer(___FeatureID_aggregation));
			___mapFeatureId.put("exceptionalAggregation",new java.lang.Integer(___FeatureID_exceptionalAggregation));
			___mapFeatureId.put("decimalPlaces",new java.lang.Integer(___FeatureID_decimalPlaces));
			___mapFeatureId.put("presentation",new java.lang.Integer(___FeatureID_presentation));
			___mapFeatureId.put("maxPrecision",new java.lang.Integer(___FeatureID_maxPrecision));
			___mapFeatureId.put("lastChangedBy",new java.lang.Integer(___FeatureID_lastChangedBy));
			___mapFeatureId.put("responsible",new java.lang.Integer(___FeatureID_responsible));
			___mapFeatureId.put("softwarePackage",new java.lang.Integer(___FeatureID_softwarePackage));
			___mapFeatureId.put("dependsOn",new java.lang.Integer(___FeatureID_dependsOn));
			___mapFeatureId.put("usedBy",new java.lang.Integer(___FeatureID_usedBy));
			___mapFeatureId.put("sendDataTo",new java.lang.Integer(___FeatureID_sendDataTo));
			___mapFeatureId.put("receiveDataFrom",new java.lang.Integer(___FeatureID_receiveDataFrom));
			___mapFeatureId.put("displayedIn",new java.lang.Integer(___FeatureID_displayedIn));
			___mapFeatureId.put("objectType",new java.lang.Integer(___FeatureID_objectType));
			___mapFeatureId.put("clientDependency",new java.lang.Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint",new java.lang.Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer",new java.lang.Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace",new java.lang.Integer(___FeatureID_namespace));
			___mapFeatureId.put("ownedElement",new java.lang.Integer(___FeatureID_ownedElement));
			___mapFeatureId.put("feature",new java.lang.Integer(___FeatureID_feature));
			___mapFeatureId.put("referenceInfoObject",new java.lang.Integer(___FeatureID_referenceInfoObject));
			___mapFeatureId.put("dataType",new java.lang.Integer(___FeatureID_dataType));
			___mapFeatureId.put("aggregationCharacteristic",new java.lang.Integer(___FeatureID_aggregationCharacteristic));
			// These three-underscore names reach the superclass's description, qualified-name and
			// deploy-unit accessors rather than fields of this class.
			___mapFeatureId.put("___description",new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new java.lang.Integer(___FeatureID____deployUnit));
		}
	}
   /**
    * Name-based write, called by getTextShort, getTextLong and refDelete as well as by outside
    * callers. A null or unknown name throws before anything changes. Scalar cases assign the field
    * and set STATE_CHANGED but skip the typed setters' STATE_READ_ONLY check and
    * add___AttributeNamesChanged. Association cases call the typed setters or append to the live
    * lists.
    */
   public void refSetValue(String featureName,java.lang.Object value) {
       this.assertConnectionOpen("refSetValue(...)");
       // A null name fails here, before ___mapFeatureId is built or read.
       if (featureName == null)
          throw new InvalidNameException(featureName);
	   this.initFeatureConstants();
       // Names are matched exactly, so "componentBct" is unknown here and only "componentBCT" is
       // accepted.
       java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
       if (featureId==null)
          throw new InvalidCallException(featureName,null, "refSetValue()"); 
       // The case labels are the ___FeatureID constants, and ___mapFeatureId holds the constant
       // of the same feature, so renumbering a constant keeps both sides in step and each
       // name on its own field.
       switch (featureId.intValue()) {
          case ___FeatureID_textShort:
               // The value is cast to String and stored under the current language only. A null
               // value puts a null entry, which is how refDelete blanks the current text.
               __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
               this.set___State(StateEnum.STATE_CHANGED);
		      break;
          case ___FeatureID_textLong:
               __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
               this.set___State(StateEnum.STATE_CHANGED);
		      break;
		  case ___FeatureID_tlogo:
			   // The getter's result is discarded, and the call only runs its assertConnectionOpen
			   // before the assignment. Each scalar case below starts the same way.
			   this.getTlogo();
               this.__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
   			   if (value instanceof IMMRInstance) {
   					((IMMRInstance)value).set___ImmediateComposite(this);
   			   }
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_originalLanguage:
			   this.getOriginalLanguage();
               this.__originalLanguage = (java.lang.String)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_generated:
			   this.isGenerated();
               // The value must be a Boolean. A null value throws NullPointerException during
               // unboxing, and any other type throws ClassCastException. The same holds for every
               // boolean feature.
               this.__generated = ((java.lang.Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_contentRelease:
			   this.getContentRelease();
               this.__contentRelease = (java.lang.String)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_contentTimeStamp:
			   this.getContentTimeStamp();
               this.__contentTimeStamp = (java.lang.String)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_componentBct:
			   this.getComponentBct();
               this.__componentBct = (java.lang.String)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_lastChangeAt:
			   this.getLastChangeAt();
               this.__lastChangeAt = (java.lang.String)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_objectStatus:
			   this.getObjectStatus();
               this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
   			   if (value instanceof IMMRInstance) {
   					((IMMRInstance)value).set___ImmediateComposite(this);
   			   }
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_objectVersion:
			   this.getObjectVersion();
               this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
   			   if (value instanceof IMMRInstance) {
   					((IMMRInstance)value).set___ImmediateComposite(this);
   			   }
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_owner:
			   this.getOwner();
               this.__owner = (java.lang.String)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_icon:
			   this.getIcon();
               this.__icon = (java.lang.String)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_queryElementType:
			   this.getQueryElementType();
               this.__queryElementType = (java.lang.String)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_techname:
			   this.getTechname();
               this.__techname = (java.lang.String)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_origin:
			   this.getOrigin();
               this.__origin = (com.sap.ip.bi.core.OriginKind)value;
   			   if (value instanceof IMMRInstance) {
   					((IMMRInstance)value).set___ImmediateComposite(this);
   			   }
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_name:
			   this.getName();
               this.__name = (java.lang.String)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_visibility:
			   this.getVisibility();
               this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
   			   if (value instanceof IMMRInstance) {
   					((IMMRInstance)value).set___ImmediateComposite(this);
   			   }
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_isAbstract:
			   this.isAbstract();
               this.__isAbstract = ((java.lang.Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_isPrivate:
			   this.isPrivate();
               this.__isPrivate = ((java.lang.Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_fieldName:
			   this.getFieldName();
               this.__fieldName = (java.lang.String)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_attributeOnly:
			   this.isAttributeOnly();
               this.__attributeOnly = ((java.lang.Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_bexDescription:
			   this.getBexDescription();
               this.__bexDescription = (com.sap.ip.bi.core.BexDescriptionKind)value;
   			   if (value instanceof IMMRInstance) {
   					((IMMRInstance)value).set___ImmediateComposite(this);
   			   }
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_referencingInfoObject:
			   this.isReferencingInfoObject();
               this.__referencingInfoObject = ((java.lang.Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_cumulativeValue:
			   this.isCumulativeValue();
               this.__cumulativeValue = ((java.lang.Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_aggregation:
			   this.getAggregation();
               this.__aggregation = (com.sap.ip.bi.core.AggregationKind)value;
   			   if (value instanceof IMMRInstance) {
   					((IMMRInstance)value).set___ImmediateComposite(this);
   			   }
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_exceptionalAggregation:
			   this.getExceptionalAggregation();
               this.__exceptionalAggregation = (com.sap.ip.bi.core.ExceptionalAggregationKind)value;
   			   if (value instanceof IMMRInstance) {
   					((IMMRInstance)value).set___ImmediateComposite(this);
   			   }
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_decimalPlaces:
			   this.getDecimalPlaces();
               this.__decimalPlaces = (java.lang.Integer)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_presentation:
			   this.getPresentation();
               this.__presentation = (java.lang.String)value;
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_maxPrecision:
			   this.isMaxPrecision();
               this.__maxPrecision = ((java.lang.Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
		     break;    
		  case ___FeatureID_lastChangedBy:
		       // Association cases go through the typed setters, so the STATE_READ_ONLY check
		       // applies to them even on this path, and a link is added instead of a field being
		       // assigned.
		       this.setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
		     break;    
		  case ___FeatureID_responsible:
		       this.setResponsible((com.sap.ip.bi.businessinformation.User) value);
		     break;    
		  case ___FeatureID_softwarePackage:
		       this.setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
		     break;    
		  case ___FeatureID_dependsOn:
		       // addAll appends the given collection through the list getDependsOn returns, and
		       // existing links stay. The value must be a Collection. In STATE_READ_ONLY the
		       // getter returns the UnmodifiableList wrapper instead of the container's list.
		       this.getDependsOn().addAll((java.util.Collection) value);
		     break;    
		  case ___FeatureID_usedBy:
		       this.getUsedBy().addAll((java.util.Collection) value);
		     break;    
		  case ___FeatureID_sendDataTo:
		       this.getSendDataTo().addAll((java.util.Collection) value);
		     break;    
		  case ___FeatureID_receiveDataFrom:
		       this.getReceiveDataFrom().addAll((java.util.Collection) value);
		     break;    
		  case ___FeatureID_displayedIn:
		       this.getDisplayedIn().addAll((java.util.Collection) value);
		     break;    
		  case ___FeatureID_objectType:
		       this.setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
		     break;    
		  case ___FeatureID_clientDependency:
		       this.getClientDependency().addAll((java.util.Collection) value);
		     break;    
		  case ___FeatureID_constraint:
		       this.getConstraint().addAll((java.util.Collection) value);
		     break;    
		  case ___FeatureID_importer:
		       this.getImporter().addAll((java.util.Collection) value);
		     break;    
		  case ___FeatureID_namespace:
		       this.setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
		     break;    
		  case ___FeatureID_ownedElement:
		       this.getOwnedElement().addAll((java.util.Collection) value);
		     break;    
		  case ___FeatureID_feature:
		       this.getFeature().addAll((java.util.List) value);
		     break;    
		  case ___FeatureID_referenceInfoObject:
		       this.setReferenceInfoObject((com.sap.ip.bi.core.InfoObject) value);
		     break;    
		  case ___FeatureID_dataType:
		       this.setDataType((com.sap.ip.bi.datatypes.ElementaryDataType) value);
		     break;    
		  case ___FeatureID_aggregationCharacteristic:
		       this.setAggregationCharacteristic((com.sap.ip.bi.core.BaseCharacteristic) value);
		     break;    
		  case ___FeatureID____description:
		       this.set___Description((java.lang.String) value);
		     break;    
		  case ___FeatureID____qualifiedNameOfType:
		       // The incoming String is decoded by Utilities into the form
		       // set___QualifiedNameOfType takes. refGetValue applies the matching
		       // encodeMmrQualifiedName in the other direction.
		       this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
		     break;    
		  case ___FeatureID____deployUnit:
		       this.set___DeployUnit((java.lang.String) value);
		     break;    
		  default:
			   throw new InvalidCallException(featureName,null, "refSetValue()");
       }
   }

   /**
    * Name-based read with the same lookup and the same exceptions as refSetValue. Scalar cases
    * call the typed getters, booleans come back as new Boolean objects, and association cases
    * return what the typed accessors return, including live lists.
    */
   public java.lang.Object refGetValue(String featureName) {
       this.assertConnectionOpen("refGetValue(...)");
       if (featureName == null)
          throw new InvalidNameException(featureName);
	   this.initFeatureConstants();
       java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
       if (featureId==null)
          throw new InvalidCallException(featureName,null, "refGetValue()"); 
	   java.lang.Object oReturn = null;
       switch (featureId.intValue()) {
          case ___FeatureID_textShort:
               // Both text names share id 0, so featureName is compared again. "textShort" gives
               // the current language's text straight from the map, without getTextShort's
               // repository load, while "textShortAllLanguages" gives the live map.
               if (featureName.compareTo("textShort")==0)
			     oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
               else if (featureName.compareTo("textShortAllLanguages")==0)
            		oReturn = __textShort;
		      break;
          case ___FeatureID_textLong:
               if (featureName.compareTo("textLong")==0)
			     oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
               else if (featureName.compareTo("textLongAllLanguages")==0)
            		oReturn = __textLong;
		      break;
		  case ___FeatureID_tlogo:
			   oReturn = this.getTlogo();
		     break;
		  case ___FeatureID_originalLanguage:
			   oReturn = this.getOriginalLanguage();
		     break;
		  case ___FeatureID_generated:
			   oReturn = new java.lang.Boolean(this.isGenerated());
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
			   oReturn = new java.lang.Boolean(this.isAbstract());
		     break;
		  case ___FeatureID_isPrivate:
			   oReturn = new java.lang.Boolean(this.isPrivate());
		     break;
		  case ___FeatureID_fieldName:
			   oReturn = this.getFieldName();
		     break;
		  case ___FeatureID_attributeOnly:
			   oReturn = new java.lang.Boolean(this.isAttributeOnly());
		     break;
		  case ___FeatureID_bexDescription:
			   oReturn = this.getBexDescription();
		     break;
		  case ___FeatureID_referencingInfoObject:
			   oReturn = new java.lang.Boolean(this.isReferencingInfoObject());
		     break;
		  case ___FeatureID_cumulativeValue:
			   oReturn = new java.lang.Boolean(this.isCumulativeValue());
		     break;
		  case ___FeatureID_aggregation:
			   oReturn = this.getAggregation();
		     break;
		  case ___FeatureID_exceptionalAggregation:
			   oReturn = this.getExceptionalAggregation();
		     break;
		  case ___FeatureID_decimalPlaces:
			   oReturn = this.getDecimalPlaces();
		     break;
		  case ___FeatureID_presentation:
			   oReturn = this.getPresentation();
		     break;
		  case ___FeatureID_maxPrecision:
			   oReturn = new java.lang.Boolean(this.isMaxPrecision());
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
		  case ___FeatureID_referenceInfoObject:
		       oReturn = this.getReferenceInfoObject();
		     break;    
		  case ___FeatureID_dataType:
		       oReturn = this.getDataType();
		     break;    
		  case ___FeatureID_aggregationCharacteristic:
		       oReturn = this.getAggregationCharacteristic();
		     break;    
		  case ___FeatureID____description:
		       oReturn = this.get___Description();
		     break;    
		  case ___FeatureID____qualifiedNameOfType:
		       // Turns the superclass's qualified type name into one String through Utilities, the
		       // form refSetValue decodes.
		       oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
		     break;    
		  case ___FeatureID____deployUnit:
		       oReturn = this.get___DeployUnit();
		     break;    
		  default:
			   throw new InvalidCallException(featureName,null, "refSetValue()");
       }
	   return oReturn;
   }

   /**
    * Checks the connection and returns null for every operation name and argument list. No
    * operation is dispatched, and no RefException is thrown from this body.
    */
   public java.lang.Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException {
       this.assertConnectionOpen("refInvokeOperation(...)");
	   java.lang.Object oReturn = null;
	   return oReturn;
   }
	/**
	 * Copies attribute state from another object after the superclass has copied its own part.
	 * Only when o implements the core Number interface are this class's fields filled; otherwise
	 * only super.___copy runs. Reads go through o's getters, so each one runs o's
	 * assertConnectionOpen.
	 */
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.core.Number) {
		   // Clearing first makes this text map an exact copy of o's, so languages that o lacks
		   // are removed rather than kept. The entries are copied, so the two instances do not
		   // share a map.
		   if (__textShort==null) __textShort = new java.util.HashMap ();
		   __textShort.clear();
		   this.__textShort.putAll(((com.sap.ip.bi.core.Number)o).getTextShortAllLanguages());
		   if (__textLong==null) __textLong = new java.util.HashMap ();
		   __textLong.clear();
		   this.__textLong.putAll(((com.sap.ip.bi.core.Number)o).getTextLongAllLanguages());
		   // The remaining attributes are copied by reference. Enum-kind values are shared with o
		   // and are not re-parented with set___ImmediateComposite.
		   this.__tlogo = ((com.sap.ip.bi.core.Number)o).getTlogo();
		   this.__originalLanguage = ((com.sap.ip.bi.core.Number)o).getOriginalLanguage();
		   this.__generated = ((com.sap.ip.bi.core.Number)o).isGenerated();
		   this.__contentRelease = ((com.sap.ip.bi.core.Number)o).getContentRelease();
		   this.__contentTimeStamp = ((com.sap.ip.bi.core.Number)o).getContentTimeStamp();
		   this.__componentBct = ((com.sap.ip.bi.core.Number)o).getComponentBct();
		   this.__lastChangeAt = ((com.sap.ip.bi.core.Number)o).getLastChangeAt();
		   this.__objectStatus = ((com.sap.ip.bi.core.Number)o).getObjectStatus();
		   this.__objectVersion = ((com.sap.ip.bi.core.Number)o).getObjectVersion();
		   this.__owner = ((com.sap.ip.bi.core.Number)o).getOwner();
		   this.__icon = ((com.sap.ip.bi.core.Number)o).getIcon();
		   this.__queryElementType = ((com.sap.ip.bi.core.Number)o).getQueryElementType();
		   this.__techname = ((com.sap.ip.bi.core.Number)o).getTechname();
		   this.__origin = ((com.sap.ip.bi.core.Number)o).getOrigin();
		   this.__name = ((com.sap.ip.bi.core.Number)o).getName();
		   this.__visibility = ((com.sap.ip.bi.core.Number)o).getVisibility();
		   this.__isAbstract = ((com.sap.ip.bi.core.Number)o).isAbstract();
		   this.__isPrivate = ((com.sap.ip.bi.core.Number)o).isPrivate();
		   this.__fieldName = ((com.sap.ip.bi.core.Number)o).getFieldName();
		   this.__attributeOnly = ((com.sap.ip.bi.core.Number)o).isAttributeOnly();
		   this.__bexDescription = ((com.sap.ip.bi.core.Number)o).getBexDescription();
		   this.__referencingInfoObject = ((com.sap.ip.bi.core.Number)o).isReferencingInfoObject();
		   this.__cumulativeValue = ((com.sap.ip.bi.core.Number)o).isCumulativeValue();
		   this.__aggregation = ((com.sap.ip.bi.core.Number)o).getAggregation();
		   this.__exceptionalAggregation = ((com.sap.ip.bi.core.Number)o).getExceptionalAggregation();
		   this.__decimalPlaces = ((com.sap.ip.bi.core.Number)o).getDecimalPlaces();
		   this.__presentation = ((com.sap.ip.bi.core.Number)o).getPresentation();
		   this.__maxPrecision = ((com.sap.ip.bi.core.Number)o).isMaxPrecision();
		}
	}
   // Deletes composite children first, then removes all links and the instance itself.
   public void refDelete() {
	  ((Repository) get___Repository()).setRefDeleteRunning(true);
      // Collected first because ownedElement and feature come back as live lists. Gathering them
      // into this separate list before any refDelete or removeAllLinks runs keeps those deletions
      // from changing the lists while they are being iterated.
      List list = new java.util.ArrayList ();
      java.util.Iterator i = null;
      javax.jmi.reflect.RefObject ro = null;
	  // Only a value that is a RefObject is queued for deletion. refSetValue then puts null under
	  // the current language, and texts for other languages stay in the map.
	  java.lang.Object v = this.refGetValue("textShort");
	  ro = (v instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) v : null;
	  if (ro!=null) list.add(ro);
      this.refSetValue("textShort",null);
	  v = this.refGetValue("textLong");
	  ro = (v instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) v : null;
	  if (ro!=null) list.add(ro);
      this.refSetValue("textLong",null);
	  java.util.Collection c = null;
      c = (java.util.Collection) this.refGetValue("ownedElement");	
	  i = c.iterator();
	  while (i.hasNext()) {
		  ro = (javax.jmi.reflect.RefObject) i.next();
		  if (ro!=null) list.add(ro);
	  }
      c = (java.util.Collection) this.refGetValue("feature");	
	  i = c.iterator();
	  while (i.hasNext()) {
		  ro = (javax.jmi.reflect.RefObject) i.next();
		  if (ro!=null) list.add(ro);
	  }
      // This instance goes last, so every child has been deleted and unlinked before this
      // instance's own links are removed.
      list.add(this);
	  i = list.iterator();
	  while (i.hasNext()) {
		  ro = (javax.jmi.reflect.RefObject) i.next();
		  if (ro!=null) {
			  // Children are deleted recursively through their own refDelete. This instance is
			  // only unlinked in the loop and is deleted afterwards through its RefClass.
			  if (!ro.equals(this)) {
				  ro.refDelete();
			  }
			  get___Repository().removeAllLinks(ro);
		  }
	  }
	  // deleteInstance runs once all links are gone, and refDeleteRunning is reset only after it.
	  // If any earlier step throws, the flag stays true.
	  RefClass rcl = this.refClass();
	  ((IRefClass) rcl).deleteInstance(this);
      ((Repository) get___Repository()).setRefDeleteRunning(false);
   }

   /**
    * Gathers the language maps under their feature names. The textShort and textLong values are
    * the live fields, not copies, and ___description comes from the superclass.
    */
   public Map get___AllTextsLanguageDependent() {
	   Map map = new java.util.HashMap ();
	   map.put("___description",get___Descriptions());	
	   map.put("textShort",getTextShortAllLanguages());
	   map.put("textLong",getTextLongAllLanguages());
	   return map;
   }
   /**
    * Moves this instance to another repository and passes the repository on to each enum-kind
    * field whose value is itself an IMMRInstance. These are the same eight fields the
    * all-arguments constructor re-parents.
    */
   public void set___Repository(IRepository repository) {
	   super.set___Repository(repository);
	   if (__tlogo instanceof IMMRInstance) {
		   ((IMMRInstance) __tlogo).set___Repository(repository);
	   }
	   if (__objectStatus instanceof IMMRInstance) {
		   ((IMMRInstance) __objectStatus).set___Repository(repository);
	   }
	   if (__objectVersion instanceof IMMRInstance) {
		   ((IMMRInstance) __objectVersion).set___Repository(repository);
	   }
	   if (__origin instanceof IMMRInstance) {
		   ((IMMRInstance) __origin).set___Repository(repository);
	   }
	   if (__visibility instanceof IMMRInstance) {
		   ((IMMRInstance) __visibility).set___Repository(repository);
	   }
	   if (__bexDescription instanceof IMMRInstance) {
		   ((IMMRInstance) __bexDescription).set___Repository(repository);
	   }
	   if (__aggregation instanceof IMMRInstance) {
		   ((IMMRInstance) __aggregation).set___Repository(repository);
	   }
	   if (__exceptionalAggregation instanceof IMMRInstance) {
		   ((IMMRInstance) __exceptionalAggregation).set___Repository(repository);
	   }
   }
   /**
    * Same fan-out as set___Repository: the superclass clears its part, then each
    * IMMRInstance-valued enum-kind field clears its own.
    */
   public void clearTransientAttributes() {
	   super.clearTransientAttributes();
	   if (__tlogo instanceof IMMRInstance) {
		   ((IMMRInstance) __tlogo).clearTransientAttributes();
	   }
	   if (__objectStatus instanceof IMMRInstance) {
		   ((IMMRInstance) __objectStatus).clearTransientAttributes();
	   }
	   if (__objectVersion instanceof IMMRInstance) {
		   ((IMMRInstance) __objectVersion).clearTransientAttributes();
	   }
	   if (__origin instanceof IMMRInstance) {
		   ((IMMRInstance) __origin).clearTransientAttributes();
	   }
	   if (__visibility instanceof IMMRInstance) {
		   ((IMMRInstance) __visibility).clearTransientAttributes();
	   }
	   if (__bexDescription instanceof IMMRInstance) {
		   ((IMMRInstance) __bexDescription).clearTransientAttributes();
	   }
	   if (__aggregation instanceof IMMRInstance) {
		   ((IMMRInstance) __aggregation).clearTransientAttributes();
	   }
	   if (__exceptionalAggregation instanceof IMMRInstance) {
		   ((IMMRInstance) __exceptionalAggregation).clearTransientAttributes();
	   }
   }

   /**
    * A snapshot of the scalar attributes keyed by feature name, with booleans boxed and
    * "componentBCT" spelled as in ___mapFeatureId. The text maps and the associations are left
    * out. Each getter asserts an open connection.
    */
   public Map get___AttributesValues() {
	   Map map = new java.util.HashMap ();
	   map.put("tlogo",getTlogo());
	   map.put("originalLanguage",getOriginalLanguage());
	   map.put("generated",new java.lang.Boolean(isGenerated()));
	   map.put("contentRelease",getContentRelease());
	   map.put("contentTimeStamp",getContentTimeStamp());
	   map.put("componentBCT",getComponentBct());
	   map.put("lastChangeAt",getLastChangeAt());
	   map.put("objectStatus",getObjectStatus());
	   map.put("objectVersion",getObjectVersion());
	   map.put("owner",getOwner());
	   map.put("icon",getIcon());
	   map.put("queryElementType",getQueryElementType());
	   map.put("techname",getTechname());
	   map.put("origin",getOrigin());
	   map.put("name",getName());
	   map.put("visibility",getVisibility());
	   map.put("isAbstract",new java.lang.Boolean(isAbstract()));
	   map.put("isPrivate",new java.lang.Boolean(isPrivate()));
	   map.put("fieldName",getFieldName());
	   map.put("attributeOnly",new java.lang.Boolean(isAttributeOnly()));
	   map.put("bexDescription",getBexDescription());
	   map.put("referencingInfoObject",new java.lang.Boolean(isReferencingInfoObject()));
	   map.put("cumulativeValue",new java.lang.Boolean(isCumulativeValue()));
	   map.put("aggregation",getAggregation());
	   map.put("exceptionalAggregation",getExceptionalAggregation());
	   map.put("decimalPlaces",getDecimalPlaces());
	   map.put("presentation",getPresentation());
	   map.put("maxPrecision",new java.lang.Boolean(isMaxPrecision()));
	   return map;
   }
   /**
    * After the superclass adds its own entries, this adds all eighteen association names and the
    * eight enum-kind attribute names to the caller's set. The enum-kind names are exactly the
    * attributes that also have get__ and set__ String converters.
    */
   protected void ___getFieldsTransient(java.util.Set transientFields) {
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
	   transientFields.add("aggregation");
	   transientFields.add("exceptionalAggregation");
	   transientFields.add("aggregationCharacteristic");
   }
}
