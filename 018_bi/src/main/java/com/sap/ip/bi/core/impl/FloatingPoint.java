/*
 * Holds one FloatingPoint metadata element of a model repository: scalar and enum attributes sit
 * in fields, texts sit in per-language maps, and every link to another element is read from and
 * written to the repository's associations container under a fixed association ID. Typed getters
 * and setters, and the reflective refGetValue/refSetValue pair, work on the same state.
 * refGetValue and refSetValue turn a feature name into an integer ID through a static map and then
 * switch on that ID. Attribute setters do nothing on a read-only instance; otherwise they mark the
 * instance changed and record the attribute's name. Every public accessor first calls
 * assertConnectionOpen, so the repository connection must be open before any of them is used.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.AggregationKind;
import com.sap.ip.bi.core.AggregationKindEnum;
import com.sap.ip.bi.core.BexDescriptionKind;
import com.sap.ip.bi.core.BexDescriptionKindEnum;
import com.sap.ip.bi.core.ExceptionalAggregationKind;
import com.sap.ip.bi.core.ExceptionalAggregationKindEnum;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Implements both the framework's IMMRInstance contract and the core FloatingPoint interface.
 * ___copy checks for the core interface, so any other implementation of that interface can serve
 * as a copy source.
 */
public class FloatingPoint 
	extends RefObject 
	implements Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.core.FloatingPoint  { 

	/**
	 * Fixed serialization version for Serializable. Changing it makes streams written with the old
	 * value fail to deserialize into this class.
	 */
	static final long serialVersionUID = -814964470L;

	/**
	 * Creates an instance without a repository. getTextShort and getTextLong return null until a
	 * repository is set, and the association accessors need one before they are called.
	 */
	public FloatingPoint() {
		___init();
	}

	/**
	 * Binds the instance to the given repository through the RefObject constructor, then fills the
	 * type-identity fields.
	 */
	public FloatingPoint(com.sap.ip.mmr.IRepository __repository) {
		super(__repository);
		___init();
	}

	/**
	 * Maps a language code, for example "en", to the short text in that language. A key can hold
	 * null, because refDelete stores null under the current language.
	 */
	protected Map  __textShort = new HashMap() ;
	/**
	 * Returns the short text for the connection's language. It queries the repository only when
	 * the cache has no entry for that language. If the repository returns no textShort entry, desc
	 * stays null, so every later call queries the repository again.
	 */
	public String getTextShort() {
		this.assertConnectionOpen("___createInstance(...)");
		if ( get___Repository() != null ) {

			// The cache key is only the language part of the connection locale: a locale of de_DE
			// gives "de". Regional variants that share a language therefore share one entry.
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) this.__textShort.get(langu);
			if ( desc == null) {
				// not cached yet: load all texts of this language from the repository
				Map map = get___Repository().selectTexts(this.getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName;
					atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					// Only the "textShort" entry becomes the cached and returned value. If
					// the repository returns no such entry, desc stays null and null is returned.
					if (atrName.compareTo("textShort")==0) {
						desc = txt;
						this.__textShort.put(langu, desc);           
					}
					// Routes every returned text through refSetValue. A textLong entry therefore
					// also fills __textLong, and a ___description entry goes to set___Description.
					// Each text entry also sets the state to changed, even though this is a read.
					// A key that is missing from the feature map throws InvalidCallException and
					// ends the loop early.
					this.refSetValue(atrName, txt);
				}
			}
			return desc;
		}
		else return null;
	}
	/**
	 * Returns the field itself, not a copy. Changes made by the caller change this object's texts
	 * directly, and ___copy and get___AllTextsLanguageDependent read the map through this method.
	 */
	public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException  {
		return this.__textShort;
	}
	/**
	 * Returns the same live map as getTextShortAllLanguages.
	 */
	public Map get__textShort() {
		return this.__textShort ;
	}

	/**
	 * Merges into the existing map instead of replacing it. Languages that are missing from data
	 * keep their old texts, and a null argument changes nothing. No state change or attribute name
	 * is recorded.
	 */
	public void set__textShort(Map data) {
		if ( data != null) {
			this.__textShort.putAll(data);
		}
	}

	/**
	 * Stores the text under the connection's current language only. Other languages can be changed
	 * only through set__textShort or by editing the map from getTextShortAllLanguages.
	 */
	public void setTextShort(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		// Recreates the map if it is null, so the put below cannot fail on a missing map.
		if (this.__textShort == null) {
			this.__textShort = new HashMap();
		}
		// Without a repository there is no language key, so the value is dropped. The state stays
		// unchanged, but textShort is still added to the changed attribute names below.
		if ( get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			this.__textShort.put(langu,newValue);
			this.set___State(StateEnum.STATE_CHANGED);
		}
		this.add___AttributeNamesChanged("textShort");
	}


	protected Map  __textLong = new HashMap() ;
	/**
	 * Works the same way as getTextShort, against __textLong and the textLong entry. A call here
	 * can also fill __textShort, because every returned entry passes through refSetValue.
	 */
	public String getTextLong() {
		this.assertConnectionOpen("___createInstance(...)");
		if ( get___Repository() != null ) {

			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) this.__textLong.get(langu);
			if ( desc == null) {
				// not cached yet: load all texts of this language from the repository
				Map map = get___Repository().selectTexts(this.getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName;
					atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					// The name comparison must match the textLong key exactly. Entries under other
					// names are still applied through refSetValue below, but they do not become
					// the return value.
					if (atrName.compareTo("textLong")==0) {
						desc = txt;
						this.__textLong.put(langu, desc);           
					}
					this.refSetValue(atrName, txt);
				}
			}
			return desc;
		}
		else return null;
	}
	/**
	 * Returns the live textLong map, with the same aliasing as getTextShortAllLanguages.
	 */
	public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException  {
		return this.__textLong;
	}
	public Map get__textLong() {
		return this.__textLong ;
	}

	/**
	 * Merges entries into __textLong. A null argument is ignored, and languages absent from data
	 * keep their texts.
	 */
	public void set__textLong(Map data) {
		if ( data != null) {
			this.__textLong.putAll(data);
		}
	}

	/**
	 * Stores the long text under the connection's language. On a read-only instance it returns
	 * before touching the map, and without a repository only the changed attribute name is
	 * recorded.
	 */
	public void setTextLong(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		if (this.__textLong == null) {
			this.__textLong = new HashMap();
		}
		if ( get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			this.__textLong.put(langu,newValue);
			this.set___State(StateEnum.STATE_CHANGED);
		}
		this.add___AttributeNamesChanged("textLong");
	}


	/**
	 * Enum-valued attribute, the first of eight. The others are objectStatus, objectVersion,
	 * origin, visibility, bexDescription, aggregation and exceptionalAggregation. If a value is
	 * also an IMMRInstance, it is linked back to this object as its composite and receives
	 * repository and transient-clearing calls from this object.
	 */
	protected TlogoKind  __tlogo ;
	public TlogoKind  getTlogo() {
		this.assertConnectionOpen("___createInstance(...)");
		return __tlogo ;
	}

	/**
	 * Shows the pattern every scalar setter below follows. A read-only instance silently ignores
	 * the call; otherwise the field is replaced, the state becomes changed and the attribute name
	 * is recorded. Unlike the constructor and refSetValue, this setter does not set this object as
	 * the value's composite.
	 */
	public void setTlogo(TlogoKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__tlogo = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("tlogo");
	}

	/**
	 * Gives the enum as its string form for string-based persistence, or null when unset.
	 */
	public String get__tlogo() {
	if ( this.__tlogo == null )
	return null;
	return this.__tlogo.toString() ;
	}
	/**
	 * Rebuilds the enum from its string form through TlogoKindEnum.forName. It writes the field
	 * directly: there is no connection check, no read-only check and no change tracking.
	 */
	public void set__tlogo(String value) {
	this.__tlogo = TlogoKindEnum.forName(value) ;
	}


	/**
	 * Plain string attribute. It starts as null and stays null until a setter, refSetValue, the
	 * full constructor or ___copy assigns it.
	 */
	protected String  __originalLanguage =  null;
	public String getOriginalLanguage() {
		this.assertConnectionOpen("___createInstance(...)");
		return __originalLanguage ;
	}

	public void setOriginalLanguage(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__originalLanguage = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("originalLanguage");
	}


	/**
	 * Primitive flag, false by default. refGetValue and get___AttributesValues box it as a
	 * Boolean, and refSetValue unboxes a Boolean to set it.
	 */
	protected boolean  __generated =  false;
	public boolean isGenerated() {
		this.assertConnectionOpen("___createInstance(...)");
		return __generated ;
	}

	public void setGenerated(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__generated = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("generated");
	}


	protected String  __contentRelease =  null;
	public String getContentRelease() {
		this.assertConnectionOpen("___createInstance(...)");
		return __contentRelease ;
	}

	public void setContentRelease(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__contentRelease = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("contentRelease");
	}


	protected String  __contentTimeStamp =  null;
	public String getContentTimeStamp() {
		this.assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp ;
	}

	public void setContentTimeStamp(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__contentTimeStamp = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("contentTimeStamp");
	}


	protected String  __componentBct =  null;
	public String getComponentBct() {
		this.assertConnectionOpen("___createInstance(...)");
		return __componentBct ;
	}

	/**
	 * The attribute name recorded below is componentBCT, with capital letters, and not the field's
	 * spelling. The feature map and get___AttributesValues use the same componentBCT key, so all
	 * three must stay in step.
	 */
	public void setComponentBct(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__componentBct = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("componentBCT");
	}


	protected String  __lastChangeAt =  null;
	public String getLastChangeAt() {
		this.assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt ;
	}

	public void setLastChangeAt(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__lastChangeAt = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("lastChangeAt");
	}


	/**
	 * Holds an ObjectStatusKind. get__objectStatus and set__objectStatus convert it to and from
	 * its string form.
	 */
	protected ObjectStatusKind  __objectStatus =  null;
	public ObjectStatusKind  getObjectStatus() {
		this.assertConnectionOpen("___createInstance(...)");
		return __objectStatus ;
	}

	public void setObjectStatus(ObjectStatusKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__objectStatus = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("objectStatus");
	}

	public String get__objectStatus() {
	if ( this.__objectStatus == null )
	return null;
	return this.__objectStatus.toString() ;
	}
	/**
	 * Uses ObjectStatusKindEnum.forName and writes the field directly, without change tracking.
	 */
	public void set__objectStatus(String value) {
	this.__objectStatus = ObjectStatusKindEnum.forName(value) ;
	}


	protected ObjectVersionKind  __objectVersion ;
	public ObjectVersionKind  getObjectVersion() {
		this.assertConnectionOpen("___createInstance(...)");
		return __objectVersion ;
	}

	public void setObjectVersion(ObjectVersionKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__objectVersion = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("objectVersion");
	}

	public String get__objectVersion() {
	if ( this.__objectVersion == null )
	return null;
	return this.__objectVersion.toString() ;
	}
	/**
	 * Same string conversion as set__tlogo, through ObjectVersionKindEnum.forName.
	 */
	public void set__objectVersion(String value) {
	this.__objectVersion = ObjectVersionKindEnum.forName(value) ;
	}


	protected String  __owner =  null;
	public String getOwner() {
		this.assertConnectionOpen("___createInstance(...)");
		return __owner ;
	}

	public void setOwner(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__owner = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("owner");
	}


	protected String  __icon =  null;
	public String getIcon() {
		this.assertConnectionOpen("___createInstance(...)");
		return __icon ;
	}

	public void setIcon(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__icon = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("icon");
	}


	protected String  __queryElementType =  null;
	public String getQueryElementType() {
		this.assertConnectionOpen("___createInstance(...)");
		return __queryElementType ;
	}

	public void setQueryElementType(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__queryElementType = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("queryElementType");
	}


	protected String  __techname =  null;
	public String getTechname() {
		this.assertConnectionOpen("___createInstance(...)");
		return __techname ;
	}

	public void setTechname(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__techname = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("techname");
	}


	protected OriginKind  __origin =  null;
	public OriginKind  getOrigin() {
		this.assertConnectionOpen("___createInstance(...)");
		return __origin ;
	}

	public void setOrigin(OriginKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__origin = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("origin");
	}

	public String get__origin() {
	if ( this.__origin == null )
	return null;
	return this.__origin.toString() ;
	}
	/**
	 * Converts the string through OriginKindEnum.forName, with no read-only check.
	 */
	public void set__origin(String value) {
	this.__origin = OriginKindEnum.forName(value) ;
	}


	/**
	 * The element's name. get___NameMetamodelSpecific exposes it to the base class without a
	 * connection check.
	 */
	protected String  __name =  null;
	public String getName() {
		this.assertConnectionOpen("___createInstance(...)");
		return __name ;
	}

	public void setName(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__name = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("name");
	}
	/**
	 * Returns the raw field, with no assertConnectionOpen call, so it also works when the
	 * connection is closed.
	 */
	protected String get___NameMetamodelSpecific() {
		return this.__name;
	}


	/**
	 * Holds a VisibilityKind from the object-model core package. It is one of the eight
	 * enum-valued attributes that take part in composite and repository propagation.
	 */
	protected VisibilityKind  __visibility ;
	public VisibilityKind  getVisibility() {
		this.assertConnectionOpen("___createInstance(...)");
		return __visibility ;
	}

	public void setVisibility(VisibilityKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__visibility = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("visibility");
	}

	public String get__visibility() {
	if ( this.__visibility == null )
	return null;
	return this.__visibility.toString() ;
	}
	/**
	 * Uses VisibilityKindEnum.forName and bypasses the read-only guard and change tracking.
	 */
	public void set__visibility(String value) {
	this.__visibility = VisibilityKindEnum.forName(value) ;
	}


	protected boolean  __isAbstract =  false;
	public boolean isAbstract() {
		this.assertConnectionOpen("___createInstance(...)");
		return __isAbstract ;
	}

	/**
	 * Named setAbstract while the field and the recorded attribute name are isAbstract. The
	 * feature map also uses isAbstract, which is the key refSetValue and refGetValue take.
	 */
	public void setAbstract(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__isAbstract = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("isAbstract");
	}


	protected boolean  __isPrivate =  false;
	public boolean isPrivate() {
		this.assertConnectionOpen("___createInstance(...)");
		return __isPrivate ;
	}

	/**
	 * Follows the setAbstract naming: the setter drops the "is" prefix, while the recorded
	 * attribute name keeps it as isPrivate.
	 */
	public void setPrivate(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__isPrivate = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("isPrivate");
	}


	protected String  __fieldName =  null;
	public String getFieldName() {
		this.assertConnectionOpen("___createInstance(...)");
		return __fieldName ;
	}

	public void setFieldName(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__fieldName = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("fieldName");
	}


	protected boolean  __attributeOnly =  false;
	public boolean isAttributeOnly() {
		this.assertConnectionOpen("___createInstance(...)");
		return __attributeOnly ;
	}

	public void setAttributeOnly(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__attributeOnly = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("attributeOnly");
	}


	protected BexDescriptionKind  __bexDescription =  null;
	public BexDescriptionKind  getBexDescription() {
		this.assertConnectionOpen("___createInstance(...)");
		return __bexDescription ;
	}

	public void setBexDescription(BexDescriptionKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__bexDescription = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("bexDescription");
	}

	public String get__bexDescription() {
	if ( this.__bexDescription == null )
	return null;
	return this.__bexDescription.toString() ;
	}
	/**
	 * Uses BexDescriptionKindEnum.forName and writes the field without tracking.
	 */
	public void set__bexDescription(String value) {
	this.__bexDescription = BexDescriptionKindEnum.forName(value) ;
	}


	protected boolean  __referencingInfoObject =  false;
	public boolean isReferencingInfoObject() {
		this.assertConnectionOpen("___createInstance(...)");
		return __referencingInfoObject ;
	}

	public void setReferencingInfoObject(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__referencingInfoObject = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("referencingInfoObject");
	}


	protected boolean  __cumulativeValue =  false;
	public boolean isCumulativeValue() {
		this.assertConnectionOpen("___createInstance(...)");
		return __cumulativeValue ;
	}

	public void setCumulativeValue(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__cumulativeValue = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("cumulativeValue");
	}


	protected AggregationKind  __aggregation ;
	public AggregationKind  getAggregation() {
		this.assertConnectionOpen("___createInstance(...)");
		return __aggregation ;
	}

	public void setAggregation(AggregationKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__aggregation = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("aggregation");
	}

	public String get__aggregation() {
	if ( this.__aggregation == null )
	return null;
	return this.__aggregation.toString() ;
	}
	/**
	 * Uses AggregationKindEnum.forName and writes the field directly.
	 */
	public void set__aggregation(String value) {
	this.__aggregation = AggregationKindEnum.forName(value) ;
	}


	protected ExceptionalAggregationKind  __exceptionalAggregation ;
	public ExceptionalAggregationKind  getExceptionalAggregation() {
		this.assertConnectionOpen("___createInstance(...)");
		return __exceptionalAggregation ;
	}

	public void setExceptionalAggregation(ExceptionalAggregationKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__exceptionalAggregation = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("exceptionalAggregation");
	}

	public String get__exceptionalAggregation() {
	if ( this.__exceptionalAggregation == null )
	return null;
	return this.__exceptionalAggregation.toString() ;
	}
	/**
	 * Uses ExceptionalAggregationKindEnum.forName and writes the field without change tracking.
	 */
	public void set__exceptionalAggregation(String value) {
	this.__exceptionalAggregation = ExceptionalAggregationKindEnum.forName(value) ;
	}


	/**
	 * A boxed Integer rather than an int, so null can stand for an unset number of decimal places.
	 * refSetValue expects an Integer or null here.
	 */
	protected java.lang.Integer  __decimalPlaces =  null;
	public java.lang.Integer getDecimalPlaces() {
		this.assertConnectionOpen("___createInstance(...)");
		return __decimalPlaces ;
	}

	public void setDecimalPlaces(java.lang.Integer newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__decimalPlaces = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("decimalPlaces");
	}


	protected String  __presentation =  null;
	public String getPresentation() {
		this.assertConnectionOpen("___createInstance(...)");
		return __presentation ;
	}

	public void setPresentation(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__presentation = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("presentation");
	}


	protected boolean  __maxPrecision =  false;
	public boolean isMaxPrecision() {
		this.assertConnectionOpen("___createInstance(...)");
		return __maxPrecision ;
	}

	public void setMaxPrecision(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.__maxPrecision = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("maxPrecision");
	}


	/**
	 * Single-valued association. No field holds it; each call asks the associations container, so
	 * the result reflects the container's current links.
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		this.assertConnectionOpen( "getLastChangedBy" );
		List list;
		// Asks for the objects at the second end of the association, with this object at the other
		// end.
		list= this.get___Repository().getAssociationsContainer().querySecondEnd( "06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this );

		java.lang.Object o=null;
		// A null or empty list means no link and gives null. If several links exist, only the
		// first one from the list's iterator is returned.
		if ( list!=null && list.size() > 0) {
			o=list.iterator().next();
		} 
		return (com.sap.ip.bi.businessinformation.User)o ;
	}

	/**
	 * Unlike the attribute setters, this neither changes the state nor records an attribute name.
	 * The link goes straight to the associations container, and only the read-only check guards
	 * it.
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		this.assertConnectionOpen( "setLastChangedBy" );
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		// Passes this object last, the same order used by every setter here whose getter calls
		// querySecondEnd. Swapping the arguments would store a link that the getter's
		// querySecondEnd lookup does not return.
		this.get___Repository().getAssociationsContainer().refAddLink( "06BDF7D8-6C7A-447C-06A2-AB5F3CB6" , newValue, this );
	}


	/**
	 * Reads the responsible user in the same way as getLastChangedBy, under its own association
	 * ID, and returns null when there is no link.
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		this.assertConnectionOpen( "getResponsible" );
		List list;
		list= this.get___Repository().getAssociationsContainer().querySecondEnd( "4ADC4DC5-3A6E-4132-31EB-F959C6AF", this );

		java.lang.Object o=null;
		if ( list!=null && list.size() > 0) {
			o=list.iterator().next();
		} 
		return (com.sap.ip.bi.businessinformation.User)o ;
	}

	/**
	 * Adds the responsible link with this object last. What happens to an earlier link is left to
	 * refAddLink.
	 */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		this.assertConnectionOpen( "setResponsible" );
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.get___Repository().getAssociationsContainer().refAddLink( "4ADC4DC5-3A6E-4132-31EB-F959C6AF" , newValue, this );
	}


	/**
	 * Returns the first linked software package, or null when the container has no link for this
	 * association.
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		this.assertConnectionOpen( "getSoftwarePackage" );
		List list;
		list= this.get___Repository().getAssociationsContainer().querySecondEnd( "7B4CB068-64DF-45FE-00F0-E3D2E446", this );

		java.lang.Object o=null;
		if ( list!=null && list.size() > 0) {
			o=list.iterator().next();
		} 
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o ;
	}

	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		this.assertConnectionOpen( "setSoftwarePackage" );
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.get___Repository().getAssociationsContainer().refAddLink( "7B4CB068-64DF-45FE-00F0-E3D2E446" , newValue, this );
	}


	/**
	 * Multi-valued association read from the second end. On a writable instance the container's
	 * list is returned as is, so refSetValue can add elements to it through addAll.
	 */
	public java.util.Collection getDependsOn() {
		this.assertConnectionOpen( "getDependsOn" );
		List list;
		list= this.get___Repository().getAssociationsContainer().querySecondEnd( "A8A4E8D7-EF41-4722-2426-9347FF36", this );
		// A read-only instance gets the list wrapped in UnmodifiableList, so callers cannot change
		// the links through the returned collection.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list ;
	}


	/**
	 * Uses the same association ID as getDependsOn but queries the first end, so it gives the
	 * reverse direction: the elements that list this one among their dependencies.
	 */
	public java.util.Collection getUsedBy() {
		this.assertConnectionOpen( "getUsedBy" );
		List list;
		list= this.get___Repository().getAssociationsContainer().queryFirstEnd( "A8A4E8D7-EF41-4722-2426-9347FF36", this );
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list ;
	}


	/**
	 * Second-end side of an association whose first-end side is getReceiveDataFrom.
	 */
	public java.util.Collection getSendDataTo() {
		this.assertConnectionOpen( "getSendDataTo" );
		List list;
		list= this.get___Repository().getAssociationsContainer().querySecondEnd( "1F05747A-1F3E-4E7E-3C81-B8924BC3", this );
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list ;
	}


	/**
	 * Reverse direction of getSendDataTo: the same ID, read from the first end.
	 */
	public java.util.Collection getReceiveDataFrom() {
		this.assertConnectionOpen( "getReceiveDataFrom" );
		List list;
		list= this.get___Repository().getAssociationsContainer().queryFirstEnd( "1F05747A-1F3E-4E7E-3C81-B8924BC3", this );
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list ;
	}


	/**
	 * Reads only the first end of its association; no accessor here reads the opposite end.
	 */
	public java.util.Collection getDisplayedIn() {
		this.assertConnectionOpen( "getDisplayedIn" );
		List list;
		list= this.get___Repository().getAssociationsContainer().queryFirstEnd( "EF32E944-DB8F-4E51-2A71-A36DB77A", this );
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list ;
	}


	/**
	 * Returns the first linked object type, or null when there is none.
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		this.assertConnectionOpen( "getObjectType" );
		List list;
		list= this.get___Repository().getAssociationsContainer().querySecondEnd( "0A78DA13-E03E-4C73-0495-EDBA9D12", this );

		java.lang.Object o=null;
		if ( list!=null && list.size() > 0) {
			o=list.iterator().next();
		} 
		return (com.sap.ip.bi.core.TlogoObjectType)o ;
	}

	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		this.assertConnectionOpen( "setObjectType" );
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.get___Repository().getAssociationsContainer().refAddLink( "0A78DA13-E03E-4C73-0495-EDBA9D12" , newValue, this );
	}


	/**
	 * Read from the first end of its association. It gets the same read-only wrapping as the other
	 * collection getters.
	 */
	public java.util.Collection getClientDependency() {
		this.assertConnectionOpen( "getClientDependency" );
		List list;
		list= this.get___Repository().getAssociationsContainer().queryFirstEnd( "3324DF486388EE7CF6FA6E67255CC16F", this );
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list ;
	}


	public java.util.Collection getConstraint() {
		this.assertConnectionOpen( "getConstraint" );
		List list;
		list= this.get___Repository().getAssociationsContainer().queryFirstEnd( "E4CA6937DCEC88F89772945D6B256E1F", this );
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list ;
	}


	public java.util.Collection getImporter() {
		this.assertConnectionOpen( "getImporter" );
		List list;
		list= this.get___Repository().getAssociationsContainer().queryFirstEnd( "4F7D5955C92F2AE023592EA6FEA7F1A2", this );
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list ;
	}


	/**
	 * Reads the first end, unlike most single-valued getters here. Its association ID is shared
	 * with getOwnedElement, which reads the second end.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		this.assertConnectionOpen( "getNamespace" );
		List list;
		list= this.get___Repository().getAssociationsContainer().queryFirstEnd( "4DC871F51C292007848254BD1D27EC2D", this );

		java.lang.Object o=null;
		if ( list!=null && list.size() > 0) {
			o=list.iterator().next();
		} 
		return (org.omg.cwm.objectmodel.core.Namespace)o ;
	}

	/**
	 * Passes this object first, matching the first-end query in getNamespace. The namespace
	 * therefore appears at the second end, which is where getOwnedElement on the namespace looks.
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		this.assertConnectionOpen( "setNamespace" );
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.get___Repository().getAssociationsContainer().refAddLink( "4DC871F51C292007848254BD1D27EC2D" , this, newValue );
	}


	/**
	 * Second-end side of the namespace association: the elements that have this object as their
	 * namespace. refDelete deletes every entry of this collection before it deletes this object.
	 */
	public java.util.Collection getOwnedElement() {
		this.assertConnectionOpen( "getOwnedElement" );
		List list;
		list= this.get___Repository().getAssociationsContainer().querySecondEnd( "4DC871F51C292007848254BD1D27EC2D", this );
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list ;
	}


	/**
	 * Typed as List rather than Collection, and refSetValue casts its input to List. refDelete
	 * deletes these entries too, along with the owned elements.
	 */
	public java.util.List getFeature() {
		this.assertConnectionOpen( "getFeature" );
		List list;
		list= this.get___Repository().getAssociationsContainer().queryFirstEnd( "9DA0467C0EC8F099629FBB59CA6B7C6D", this );
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list ;
	}


	/**
	 * Another first-end single-valued association. The first list entry is returned, or null when
	 * the list is empty.
	 */
	public com.sap.ip.bi.core.InfoObject getReferenceInfoObject() {
		this.assertConnectionOpen( "getReferenceInfoObject" );
		List list;
		list= this.get___Repository().getAssociationsContainer().queryFirstEnd( "A3AFA898E1A2B0AC367FF640A45A6238", this );

		java.lang.Object o=null;
		if ( list!=null && list.size() > 0) {
			o=list.iterator().next();
		} 
		return (com.sap.ip.bi.core.InfoObject)o ;
	}

	/**
	 * Puts this object first, matching getReferenceInfoObject's first-end query.
	 */
	public void setReferenceInfoObject(com.sap.ip.bi.core.InfoObject newValue) {
		this.assertConnectionOpen( "setReferenceInfoObject" );
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.get___Repository().getAssociationsContainer().refAddLink( "A3AFA898E1A2B0AC367FF640A45A6238" , this, newValue );
	}


	/**
	 * Second-end lookup. It returns null when no data type is linked.
	 */
	public com.sap.ip.bi.datatypes.ElementaryDataType getDataType() {
		this.assertConnectionOpen( "getDataType" );
		List list;
		list= this.get___Repository().getAssociationsContainer().querySecondEnd( "B8817DBA-A564-44CC-1918-843D7D90", this );

		java.lang.Object o=null;
		if ( list!=null && list.size() > 0) {
			o=list.iterator().next();
		} 
		return (com.sap.ip.bi.datatypes.ElementaryDataType)o ;
	}

	/**
	 * Puts this object last, matching the second-end query in getDataType.
	 */
	public void setDataType(com.sap.ip.bi.datatypes.ElementaryDataType newValue) {
		this.assertConnectionOpen( "setDataType" );
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.get___Repository().getAssociationsContainer().refAddLink( "B8817DBA-A564-44CC-1918-843D7D90" , newValue, this );
	}


	public com.sap.ip.bi.core.BaseCharacteristic getAggregationCharacteristic() {
		this.assertConnectionOpen( "getAggregationCharacteristic" );
		List list;
		list= this.get___Repository().getAssociationsContainer().querySecondEnd( "4368FC69-C90B-DD4D-7004-2D773CD1", this );

		java.lang.Object o=null;
		if ( list!=null && list.size() > 0) {
			o=list.iterator().next();
		} 
		return (com.sap.ip.bi.core.BaseCharacteristic)o ;
	}

	/**
	 * Puts this object last, matching the second-end query in getAggregationCharacteristic.
	 */
	public void setAggregationCharacteristic(com.sap.ip.bi.core.BaseCharacteristic newValue) {
		this.assertConnectionOpen( "setAggregationCharacteristic" );
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		this.get___Repository().getAssociationsContainer().refAddLink( "4368FC69-C90B-DD4D-7004-2D773CD1" , newValue, this );
	}


	/**
	 * Sets every attribute in one call without marking the instance changed or recording attribute
	 * names. It needs a non-null repository whose connection spec has a locale, because both text
	 * maps are keyed by that locale's language. Links are not part of it.
	 */
	public FloatingPoint(



	com.sap.ip.mmr.IRepository __repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract, boolean isPrivate, String fieldName, boolean attributeOnly, BexDescriptionKind bexDescription, boolean referencingInfoObject, boolean cumulativeValue, AggregationKind aggregation, ExceptionalAggregationKind exceptionalAggregation, java.lang.Integer decimalPlaces, String presentation, boolean maxPrecision ) {
		super(__repository );
		this.___init();
		// The text is stored only under the current language. With an English locale, for example,
		// the map becomes {"en": textShort}, even if textShort is null.
		this.__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
		this.__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
		this.__tlogo = tlogo;
		// An enum value that is also an IMMRInstance gets this object as its immediate composite.
		// The same step is repeated for each of the eight enum-valued attributes below, and
		// refSetValue repeats it.
		if (this.__tlogo instanceof com.sap.ip.mmr.IMMRInstance ) {
			((com.sap.ip.mmr.IMMRInstance) this.__tlogo).set___ImmediateComposite(this);
		}
		this.__originalLanguage = originalLanguage;
		this.__generated = generated;
		this.__contentRelease = contentRelease;
		this.__contentTimeStamp = contentTimeStamp;
		this.__componentBct = componentBct;
		this.__lastChangeAt = lastChangeAt;
		this.__objectStatus = objectStatus;
		if (this.__objectStatus instanceof com.sap.ip.mmr.IMMRInstance ) {
			((com.sap.ip.mmr.IMMRInstance) this.__objectStatus).set___ImmediateComposite(this);
		}
		this.__objectVersion = objectVersion;
		if (this.__objectVersion instanceof com.sap.ip.mmr.IMMRInstance ) {
			((com.sap.ip.mmr.IMMRInstance) this.__objectVersion).set___ImmediateComposite(this);
		}
		this.__owner = owner;
		this.__icon = icon;
		this.__queryElementType = queryElementType;
		this.__techname = techname;
		this.__origin = origin;
		if (this.__origin instanceof com.sap.ip.mmr.IMMRInstance ) {
			((com.sap.ip.mmr.IMMRInstance) this.__origin).set___ImmediateComposite(this);
		}
		this.__name = name;
		this.__visibility = visibility;
		if (this.__visibility instanceof com.sap.ip.mmr.IMMRInstance ) {
			((com.sap.ip.mmr.IMMRInstance) this.__visibility).set___ImmediateComposite(this);
		}
		this.__isAbstract = isAbstract;
		this.__isPrivate = isPrivate;
		this.__fieldName = fieldName;
		this.__attributeOnly = attributeOnly;
		this.__bexDescription = bexDescription;
		if (this.__bexDescription instanceof com.sap.ip.mmr.IMMRInstance ) {
			((com.sap.ip.mmr.IMMRInstance) this.__bexDescription).set___ImmediateComposite(this);
		}
		this.__referencingInfoObject = referencingInfoObject;
		this.__cumulativeValue = cumulativeValue;
		this.__aggregation = aggregation;
		if (this.__aggregation instanceof com.sap.ip.mmr.IMMRInstance ) {
			((com.sap.ip.mmr.IMMRInstance) this.__aggregation).set___ImmediateComposite(this);
		}
		this.__exceptionalAggregation = exceptionalAggregation;
		if (this.__exceptionalAggregation instanceof com.sap.ip.mmr.IMMRInstance ) {
			((com.sap.ip.mmr.IMMRInstance) this.__exceptionalAggregation).set___ImmediateComposite(this);
		}
		this.__decimalPlaces = decimalPlaces;
		this.__presentation = presentation;
		this.__maxPrecision = maxPrecision;

	}


	/**
	 * Fills the type-identity fields inherited from RefObject: the qualified type name as path
	 * segments, the meta-object ID and the enclosing package path. Both constructors call it right
	 * after the superclass constructor.
	 */
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] {"bi","core","FloatingPoint"};
		this.___mofIdMetaObject = "0409EB19-B83B-CB5B-AD22-E308528A";
		this.___qualifiedNameImmediatePackage = new String[] {"bi","core"};
	}


	/**
	 * Builds a second instance in the same repository with the same MMR ID and copies the
	 * attribute state across. Links live in the repository's associations container rather than in
	 * fields, so ___copy does not copy them.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.core.impl.FloatingPoint(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}



	/**
	 * Always reports true, with no condition.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}


	/**
	 * Left empty so the meta-object ID set in ___init cannot be overwritten from outside.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {}

	/**
	 * Static and shared by all instances. It is filled lazily by the first refGetValue or
	 * refSetValue call and maps feature names to the integer IDs below.
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * Switch labels for refGetValue and refSetValue. IDs 2 to 29 are scalar or enum attributes and
	 * IDs 30 to 47 are associations, so adding a feature means adding an ID, a map entry and a
	 * case in both switches.
	 */
	public static final int ___FeatureID_textShort                  = 0;
	public static final int ___FeatureID_textLong                   = 1;
	public static final int ___FeatureID_tlogo                      = 2;
	public static final int ___FeatureID_originalLanguage           = 3;
	public static final int ___FeatureID_generated                  = 4;
	public static final int ___FeatureID_contentRelease             = 5;
	public static final int ___FeatureID_contentTimeStamp           = 6;
	public static final int ___FeatureID_componentBct               = 7;
	public static final int ___FeatureID_lastChangeAt               = 8;
	public static final int ___FeatureID_objectStatus               = 9;
	public static final int ___FeatureID_objectVersion              = 10;
	public static final int ___FeatureID_owner                      = 11;
	public static final int ___FeatureID_icon                       = 12;
	public static final int ___FeatureID_queryElementType           = 13;
	public static final int ___FeatureID_techname                   = 14;
	public static final int ___FeatureID_origin                     = 15;
	public static final int ___FeatureID_name                       = 16;
	public static final int ___FeatureID_visibility                 = 17;
	public static final int ___FeatureID_isAbstract                 = 18;
	public static final int ___FeatureID_isPrivate                  = 19;
	public static final int ___FeatureID_fieldName                  = 20;
	public static final int ___FeatureID_attributeOnly              = 21;
	public static final int ___FeatureID_bexDescription             = 22;
	public static final int ___FeatureID_referencingInfoObject      = 23;
	public static final int ___FeatureID_cumulativeValue            = 24;
	public static final int ___FeatureID_aggregation                = 25;
	public static final int ___FeatureID_exceptionalAggregation     = 26;
	public static final int ___FeatureID_decimalPlaces              = 27;
	public static final int ___FeatureID_presentation               = 28;
	public static final int ___FeatureID_maxPrecision               = 29;
	public static final int ___FeatureID_lastChangedBy              = 30;
	public static final int ___FeatureID_responsible                = 31;
	public static final int ___FeatureID_softwarePackage            = 32;
	public static final int ___FeatureID_dependsOn                  = 33;
	public static final int ___FeatureID_usedBy                     = 34;
	public static final int ___FeatureID_sendDataTo                 = 35;
	public static final int ___FeatureID_receiveDataFrom            = 36;
	public static final int ___FeatureID_displayedIn                = 37;
	public static final int ___FeatureID_objectType                 = 38;
	public static final int ___FeatureID_clientDependency           = 39;
	public static final int ___FeatureID_constraint                 = 40;
	public static final int ___FeatureID_importer                   = 41;
	public static final int ___FeatureID_namespace                  = 42;
	public static final int ___FeatureID_ownedElement               = 43;
	public static final int ___FeatureID_feature                    = 44;
	public static final int ___FeatureID_referenceInfoObject        = 45;
	public static final int ___FeatureID_dataType                   = 46;
	public static final int ___FeatureID_aggregationCharacteristic  = 47;
	/**
	 * IDs for three base-class features whose names begin with three underscores. The reflective
	 * methods handle them through the inherited description, qualified type name and deploy unit
	 * accessors.
	 */
	public static final int ___FeatureID____description             = 48;
	public static final int ___FeatureID____qualifiedNameOfType     = 49;
	public static final int ___FeatureID____deployUnit              = 50;


	/**
	 * Fills the shared map only while it is null. Each later call reuses the existing map, so
	 * instances never rebuild it.
	 */
	public void initFeatureConstants() {
		if ( ___mapFeatureId == null ) {
			___mapFeatureId = new HashMap();
			__initFeatureConstants(___mapFeatureId);
		}
	}

	private void __initFeatureConstants(Map ___mapFeatureId) {

		___mapFeatureId.put( "textShort", new java.lang.Integer( ___FeatureID_textShort ) );
		// The textShortAllLanguages alias maps to the same ID as textShort. refGetValue tells them
		// apart by comparing the name again, while refSetValue treats both as the single-language
		// textShort.
		___mapFeatureId.put( "textShortAllLanguages", new java.lang.Integer( ___FeatureID_textShort ) );

		___mapFeatureId.put( "textLong", new java.lang.Integer( ___FeatureID_textLong ) );
		___mapFeatureId.put( "textLongAllLanguages", new java.lang.Integer( ___FeatureID_textLong ) );

		___mapFeatureId.put( "tlogo", new java.lang.Integer( ___FeatureID_tlogo ) );
		___mapFeatureId.put( "originalLanguage", new java.lang.Integer( ___FeatureID_originalLanguage ) );
		___mapFeatureId.put( "generated", new java.lang.Integer( ___FeatureID_generated ) );
		___mapFeatureId.put( "contentRelease", new java.lang.Integer( ___FeatureID_contentRelease ) );
		___mapFeatureId.put( "contentTimeStamp", new java.lang.Integer( ___FeatureID_contentTimeStamp ) );
		// The key is componentBCT, matching the attribute name recorded by setComponentBct, so
		// refGetValue("componentBct") fails as an unknown feature.
		___mapFeatureId.put( "componentBCT", new java.lang.Integer( ___FeatureID_componentBct ) );
		___mapFeatureId.put( "lastChangeAt", new java.lang.Integer( ___FeatureID_lastChangeAt ) );
		___mapFeatureId.put( "objectStatus", new java.lang.Integer( ___FeatureID_objectStatus ) );
		___mapFeatureId.put( "objectVersion", new java.lang.Integer( ___FeatureID_objectVersion ) );
		___mapFeatureId.put( "owner", new java.lang.Integer( ___FeatureID_owner ) );
		___mapFeatureId.put( "icon", new java.lang.Integer( ___FeatureID_icon ) );
		___mapFeatureId.put( "queryElementType", new java.lang.Integer( ___FeatureID_queryElementType ) );
		___mapFeatureId.put( "techname", new java.lang.Integer( ___FeatureID_techname ) );
		___mapFeatureId.put( "origin", new java.lang.Integer( ___FeatureID_origin ) );
		___mapFeatureId.put( "name", new java.lang.Integer( ___FeatureID_name ) );
		___mapFeatureId.put( "visibility", new java.lang.Integer( ___FeatureID_visibility ) );
		___mapFeatureId.put( "isAbstract", new java.lang.Integer( ___FeatureID_isAbstract ) );
		___mapFeatureId.put( "isPrivate", new java.lang.Integer( ___FeatureID_isPrivate ) );
		___mapFeatureId.put( "fieldName", new java.lang.Integer( ___FeatureID_fieldName ) );
		___mapFeatureId.put( "attributeOnly", new java.lang.Integer( ___FeatureID_attributeOnly ) );
		___mapFeatureId.put( "bexDescription", new java.lang.Integer( ___FeatureID_bexDescription ) );
		___mapFeatureId.put( "referencingInfoObject", new java.lang.Integer( ___FeatureID_referencingInfoObject ) );
		___mapFeatureId.put( "cumulativeValue", new java.lang.Integer( ___FeatureID_cumulativeValue ) );
		___mapFeatureId.put( "aggregation", new java.lang.Integer( ___FeatureID_aggregation ) );
		___mapFeatureId.put( "exceptionalAggregation", new java.lang.Integer( ___FeatureID_exceptionalAggregation ) );
		___mapFeatureId.put( "decimalPlaces", new java.lang.Integer( ___FeatureID_decimalPlaces ) );
		___mapFeatureId.put( "presentation", new java.lang.Integer( ___FeatureID_presentation ) );
		___mapFeatureId.put( "maxPrecision", new java.lang.Integer( ___FeatureID_maxPrecision ) );
		___mapFeatureId.put( "lastChangedBy", new java.lang.Integer( ___FeatureID_lastChangedBy ) );
		___mapFeatureId.put( "responsible", new java.lang.Integer( ___FeatureID_responsible ) );
		___mapFeatureId.put( "softwarePackage", new java.lang.Integer( ___FeatureID_softwarePackage ) );
		___mapFeatureId.put( "dependsOn", new java.lang.Integer( ___FeatureID_dependsOn ) );
		___mapFeatureId.put( "usedBy", new java.lang.Integer( ___FeatureID_usedBy ) );
		___mapFeatureId.put( "sendDataTo", new java.lang.Integer( ___FeatureID_sendDataTo ) );
		___mapFeatureId.put( "receiveDataFrom", new java.lang.Integer( ___FeatureID_receiveDataFrom ) );
		___mapFeatureId.put( "displayedIn", new java.lang.Integer( ___FeatureID_displayedIn ) );
		___mapFeatureId.put( "objectType", new java.lang.Integer( ___FeatureID_objectType ) );
		___mapFeatureId.put( "clientDependency", new java.lang.Integer( ___FeatureID_clientDependency ) );
		___mapFeatureId.put( "constraint", new java.lang.Integer( ___FeatureID_constraint ) );
		___mapFeatureId.put( "importer", new java.lang.Integer( ___FeatureID_importer ) );
		___mapFeatureId.put( "namespace", new java.lang.Integer( ___FeatureID_namespace ) );
		___mapFeatureId.put( "ownedElement", new java.lang.Integer( ___FeatureID_ownedElement ) );
		___mapFeatureId.put( "feature", new java.lang.Integer( ___FeatureID_feature ) );
		___mapFeatureId.put( "referenceInfoObject", new java.lang.Integer( ___FeatureID_referenceInfoObject ) );
		___mapFeatureId.put( "dataType", new java.lang.Integer( ___FeatureID_dataType ) );
		___mapFeatureId.put( "aggregationCharacteristic", new java.lang.Integer( ___FeatureID_aggregationCharacteristic ) );
		___mapFeatureId.put( "___description", new java.lang.Integer( ___FeatureID____description ) );
		___mapFeatureId.put( "___qualifiedNameOfType", new java.lang.Integer( ___FeatureID____qualifiedNameOfType ) );
		___mapFeatureId.put( "___deployUnit", new java.lang.Integer( ___FeatureID____deployUnit ) );

	}

	/**
	 * Sets a feature by name. Unlike the typed attribute setters, the attribute cases ignore the
	 * read-only state and record no attribute name, though they do mark the instance changed.
	 * Association cases delegate to the typed setters, or add to the live collections.
	 */
	public void refSetValue(String featureName, java.lang.Object value) {
		this.assertConnectionOpen("refSetValue(...)");

		// Rejects a null name before the map lookup.
		if (featureName==null) throw new InvalidNameException (featureName);
		this.initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		// Names missing from the feature map, such as componentBct with lower-case letters, fail
		// here with InvalidCallException.
		if (featureId == null) throw new InvalidCallException(featureName, null ,"refSetValue()");
		switch (featureId.intValue()) {
		case ___FeatureID_textShort :
			// Writes under the connection's current language; other languages in the map are
			// untouched. A null value stores a null entry, which refDelete relies on to clear the
			// text.
			this.__textShort.put( this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_textLong :
			this.__textLong.put( this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_tlogo :
			// Calls the getter only for its connection check; the returned value is discarded.
			this.getTlogo();
			this.__tlogo = (TlogoKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			}
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_originalLanguage :
			this.getOriginalLanguage();
			this.__originalLanguage = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_generated :
			this.isGenerated();
			// The value must be a Boolean. Any other type fails the cast with ClassCastException,
			// and null fails while unboxing.
			this.__generated = ((Boolean) value).booleanValue();
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_contentRelease :
			this.getContentRelease();
			this.__contentRelease = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_contentTimeStamp :
			this.getContentTimeStamp();
			this.__contentTimeStamp = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_componentBct :
			this.getComponentBct();
			this.__componentBct = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_lastChangeAt :
			this.getLastChangeAt();
			this.__lastChangeAt = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_objectStatus :
			this.getObjectStatus();
			this.__objectStatus = (ObjectStatusKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			}
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_objectVersion :
			this.getObjectVersion();
			this.__objectVersion = (ObjectVersionKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			}
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_owner :
			this.getOwner();
			this.__owner = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_icon :
			this.getIcon();
			this.__icon = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_queryElementType :
			this.getQueryElementType();
			this.__queryElementType = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_techname :
			this.getTechname();
			this.__techname = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_origin :
			this.getOrigin();
			this.__origin = (OriginKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			}
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_name :
			this.getName();
			this.__name = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_visibility :
			this.getVisibility();
			this.__visibility = (VisibilityKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			}
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_isAbstract :
			this.isAbstract();
			this.__isAbstract = ((Boolean) value).booleanValue();
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_isPrivate :
			this.isPrivate();
			this.__isPrivate = ((Boolean) value).booleanValue();
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_fieldName :
			this.getFieldName();
			this.__fieldName = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_attributeOnly :
			this.isAttributeOnly();
			this.__attributeOnly = ((Boolean) value).booleanValue();
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_bexDescription :
			this.getBexDescription();
			this.__bexDescription = (BexDescriptionKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			}
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_referencingInfoObject :
			this.isReferencingInfoObject();
			this.__referencingInfoObject = ((Boolean) value).booleanValue();
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_cumulativeValue :
			this.isCumulativeValue();
			this.__cumulativeValue = ((Boolean) value).booleanValue();
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_aggregation :
			this.getAggregation();
			this.__aggregation = (AggregationKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			}
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_exceptionalAggregation :
			this.getExceptionalAggregation();
			this.__exceptionalAggregation = (ExceptionalAggregationKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			}
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_decimalPlaces :
			this.getDecimalPlaces();
			this.__decimalPlaces = (java.lang.Integer) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_presentation :
			this.getPresentation();
			this.__presentation = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_maxPrecision :
			this.isMaxPrecision();
			this.__maxPrecision = ((Boolean) value).booleanValue();
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_lastChangedBy :
			// Delegates to the typed setter, so the read-only check and the repository link apply,
			// but no state change is recorded.
			this.setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
			break;
		case ___FeatureID_responsible :
			this.setResponsible((com.sap.ip.bi.businessinformation.User) value);
			break;
		case ___FeatureID_softwarePackage :
			this.setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
			break;
		case ___FeatureID_dependsOn :
			// Adds to the existing links rather than replacing them: with two current links and a
			// value holding one more element, three remain. On a read-only instance the target is
			// the UnmodifiableList wrapper.
			this.getDependsOn().addAll((Collection) value);
			break;
		case ___FeatureID_usedBy :
			this.getUsedBy().addAll((Collection) value);
			break;
		case ___FeatureID_sendDataTo :
			this.getSendDataTo().addAll((Collection) value);
			break;
		case ___FeatureID_receiveDataFrom :
			this.getReceiveDataFrom().addAll((Collection) value);
			break;
		case ___FeatureID_displayedIn :
			this.getDisplayedIn().addAll((Collection) value);
			break;
		case ___FeatureID_objectType :
			this.setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
			break;
		case ___FeatureID_clientDependency :
			this.getClientDependency().addAll((Collection) value);
			break;
		case ___FeatureID_constraint :
			this.getConstraint().addAll((Collection) value);
			break;
		case ___FeatureID_importer :
			this.getImporter().addAll((Collection) value);
			break;
		case ___FeatureID_namespace :
			this.setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
			break;
		case ___FeatureID_ownedElement :
			this.getOwnedElement().addAll((Collection) value);
			break;
		case ___FeatureID_feature :
			// The value is cast to List rather than Collection, matching getFeature's declared
			// type.
			this.getFeature().addAll((List) value);
			break;
		case ___FeatureID_referenceInfoObject :
			this.setReferenceInfoObject((com.sap.ip.bi.core.InfoObject) value);
			break;
		case ___FeatureID_dataType :
			this.setDataType((com.sap.ip.bi.datatypes.ElementaryDataType) value);
			break;
		case ___FeatureID_aggregationCharacteristic :
			this.setAggregationCharacteristic((com.sap.ip.bi.core.BaseCharacteristic) value);
			break;
		case ___FeatureID____description :
			this.set___Description((String)value) ;
			break;
		case ___FeatureID____qualifiedNameOfType :
			// The value arrives in encoded string form and is decoded into the name segments, the
			// reverse of the encoding that refGetValue applies.
			this.set___QualifiedNameOfType(
					com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value)
			);
			break;
		case ___FeatureID____deployUnit :
			this.set___DeployUnit((String)value);
			break;
		// No declared ID lacks a case, so this is reached only if the map gains an ID without a
		// matching case.
		default :
			throw new InvalidCallException(featureName, null ,"refSetValue()");
		}
	}

	/**
	 * Reads a feature by name with the same lookup as refSetValue. Scalar and association cases go
	 * through the typed getters, so read-only wrapping and first-link selection apply here too.
	 */
	public java.lang.Object refGetValue(String featureName) {
		java.lang.Object oReturn = null;

		this.assertConnectionOpen("refGetValue(...)");

		if (featureName==null) throw new InvalidNameException (featureName);
		this.initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) throw new InvalidCallException(featureName, null ,"refGetValue()");
		switch (featureId.intValue()) {
		case ___FeatureID_textShort:
			// Returns only what is cached for the current language. Unlike getTextShort it never
			// loads from the repository, so it gives null until the text has been loaded or set.
			if ( featureName.compareTo("textShort")==0) {
				oReturn= this.__textShort.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			} else if ( featureName.compareTo("textShortAllLanguages")==0) {
				// The alias returns the whole live language map, the same object
				// getTextShortAllLanguages returns.
				oReturn = this.__textShort;
			}
			break;
		case ___FeatureID_textLong:
			if ( featureName.compareTo("textLong")==0) {
				oReturn= this.__textLong.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			} else if ( featureName.compareTo("textLongAllLanguages")==0) {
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
			// Primitive flags come back boxed as Boolean, which is what refSetValue expects for
			// the same feature.
			oReturn = new Boolean(this.isGenerated());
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
			oReturn = new Boolean(this.isAbstract());
			break;
		case ___FeatureID_isPrivate:
			oReturn = new Boolean(this.isPrivate());
			break;
		case ___FeatureID_fieldName:
			oReturn = this.getFieldName();
			break;
		case ___FeatureID_attributeOnly:
			oReturn = new Boolean(this.isAttributeOnly());
			break;
		case ___FeatureID_bexDescription:
			oReturn = this.getBexDescription();
			break;
		case ___FeatureID_referencingInfoObject:
			oReturn = new Boolean(this.isReferencingInfoObject());
			break;
		case ___FeatureID_cumulativeValue:
			oReturn = new Boolean(this.isCumulativeValue());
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
			oReturn = new Boolean(this.isMaxPrecision());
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
		case ___FeatureID____description :
			oReturn = this.get___Description() ;
			break;
		case ___FeatureID____qualifiedNameOfType :
			// Turns the name segments into one encoded string, the form that refSetValue decodes.
			oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit :
			oReturn = this.get___DeployUnit() ;
			break;
		default:
			throw new InvalidCallException(featureName, null ,"refSetValue()");
		}
		return oReturn ;
	}

	/**
	 * Defines no operations: after the connection check it returns null whatever operation and
	 * arguments are given.
	 */
	public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException {

		this.assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}


	/**
	 * Copies attribute state from another instance after the base class copies its own part. A
	 * source that is not a core FloatingPoint leaves this class's fields untouched.
	 */
	public void ___copy (com.sap.ip.mmr.IMMRInstance o) {
		super.___copy(o);
		if ( o instanceof com.sap.ip.bi.core.FloatingPoint) {

			if (this.__textShort == null) {
				this.__textShort = new HashMap();
			}
			// Clears the map before putAll, so languages that exist only in this object are
			// removed and the result equals the source's texts.
			this.__textShort.clear();
			this.__textShort.putAll( ((com.sap.ip.bi.core.FloatingPoint) o).getTextShortAllLanguages() );

			if (this.__textLong == null) {
				this.__textLong = new HashMap();
			}
			this.__textLong.clear();
			this.__textLong.putAll( ((com.sap.ip.bi.core.FloatingPoint) o).getTextLongAllLanguages() );
			// Enum values are assigned by reference, not duplicated, so both instances share the
			// same objects. The copy also does not set this object as their composite.
			this.__tlogo = ((com.sap.ip.bi.core.FloatingPoint) o).getTlogo();
			this.__originalLanguage = ((com.sap.ip.bi.core.FloatingPoint) o).getOriginalLanguage();
			this.__generated = ((com.sap.ip.bi.core.FloatingPoint) o).isGenerated();
			this.__contentRelease = ((com.sap.ip.bi.core.FloatingPoint) o).getContentRelease();
			this.__contentTimeStamp = ((com.sap.ip.bi.core.FloatingPoint) o).getContentTimeStamp();
			this.__componentBct = ((com.sap.ip.bi.core.FloatingPoint) o).getComponentBct();
			this.__lastChangeAt = ((com.sap.ip.bi.core.FloatingPoint) o).getLastChangeAt();
			this.__objectStatus = ((com.sap.ip.bi.core.FloatingPoint) o).getObjectStatus();
			this.__objectVersion = ((com.sap.ip.bi.core.FloatingPoint) o).getObjectVersion();
			this.__owner = ((com.sap.ip.bi.core.FloatingPoint) o).getOwner();
			this.__icon = ((com.sap.ip.bi.core.FloatingPoint) o).getIcon();
			this.__queryElementType = ((com.sap.ip.bi.core.FloatingPoint) o).getQueryElementType();
			this.__techname = ((com.sap.ip.bi.core.FloatingPoint) o).getTechname();
			this.__origin = ((com.sap.ip.bi.core.FloatingPoint) o).getOrigin();
			this.__name = ((com.sap.ip.bi.core.FloatingPoint) o).getName();
			this.__visibility = ((com.sap.ip.bi.core.FloatingPoint) o).getVisibility();
			this.__isAbstract = ((com.sap.ip.bi.core.FloatingPoint) o).isAbstract();
			this.__isPrivate = ((com.sap.ip.bi.core.FloatingPoint) o).isPrivate();
			this.__fieldName = ((com.sap.ip.bi.core.FloatingPoint) o).getFieldName();
			this.__attributeOnly = ((com.sap.ip.bi.core.FloatingPoint) o).isAttributeOnly();
			this.__bexDescription = ((com.sap.ip.bi.core.FloatingPoint) o).getBexDescription();
			this.__referencingInfoObject = ((com.sap.ip.bi.core.FloatingPoint) o).isReferencingInfoObject();
			this.__cumulativeValue = ((com.sap.ip.bi.core.FloatingPoint) o).isCumulativeValue();
			this.__aggregation = ((com.sap.ip.bi.core.FloatingPoint) o).getAggregation();
			this.__exceptionalAggregation = ((com.sap.ip.bi.core.FloatingPoint) o).getExceptionalAggregation();
			this.__decimalPlaces = ((com.sap.ip.bi.core.FloatingPoint) o).getDecimalPlaces();
			this.__presentation = ((com.sap.ip.bi.core.FloatingPoint) o).getPresentation();
			this.__maxPrecision = ((com.sap.ip.bi.core.FloatingPoint) o).isMaxPrecision();

		}
	}


	/**
	 * Deletes this element and everything it composes. A repository flag stays raised for the
	 * whole deletion and is lowered only at the end. Composite children are deleted recursively
	 * before this instance is removed from its class.
	 */
	public void refDelete() {
		((Repository)this.get___Repository()).setRefDeleteRunning(true);
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		// Only text values that are RefObjects are collected for deletion; plain strings are not.
		java.lang.Object txt = refGetValue("textShort");
		if (txt instanceof javax.jmi.reflect.RefObject) list.add(txt);
		// Writing null stores a null entry for the current language only; entries for other
		// languages stay in the map.
		refSetValue("textShort", null);
		txt = refGetValue("textLong");
		if (txt instanceof javax.jmi.reflect.RefObject) list.add(txt);
		refSetValue("textLong", null);
		Collection c = null;
		// Collects the owned elements and the feature entries. Null entries are skipped so the
		// loop below sees only real objects.
		c=(Collection)refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro!=null) list.add(ro);
		}
		c=(Collection)refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro!=null) list.add(ro);
		}
		// Adding this object last ensures its own links are removed after those of its children.
		list.add(this)  ;  
		// delete the collected composites, then drop the links of each including this object
		i = list.iterator();
		while ( i.hasNext() ) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// Only the collected children are deleted recursively; deleting this object here
				// would call refDelete on itself again.
				if ( !ro.equals(this)){
					ro.refDelete();
				}
				// Removes every link of each collected object, this one included, so no other
				// element keeps a reference through the associations container.
				this.get___Repository().removeAllLinks(ro);
			}
		}
		RefClass rcl;
		// Finally removes the instance from its class's set of instances.
		rcl = this.refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
		((Repository)this.get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Gathers every language-dependent text as attribute name mapped to its live language map: the
	 * inherited descriptions plus textShort and textLong.
	 */
	public java.util.Map get___AllTextsLanguageDependent() {
		Map map =  new HashMap();
		map.put("___description", this.get___Descriptions());
		map.put("textShort", this.getTextShortAllLanguages());
		map.put("textLong", this.getTextLongAllLanguages());
		return map;
	}

	/**
	 * Hands the new repository to each of the eight enum-valued attributes that is also an
	 * IMMRInstance, so composite values move with their owner.
	 */
	public void set___Repository(com.sap.ip.mmr.IRepository repository) {
		super.set___Repository(repository);
		if ( this.__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__tlogo).set___Repository(repository);
		}
		if ( this.__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__objectStatus).set___Repository(repository);
		}
		if ( this.__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__objectVersion).set___Repository(repository);
		}
		if ( this.__origin instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__origin).set___Repository(repository);
		}
		if ( this.__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__visibility).set___Repository(repository);
		}
		if ( this.__bexDescription instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__bexDescription).set___Repository(repository);
		}
		if ( this.__aggregation instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__aggregation).set___Repository(repository);
		}
		if ( this.__exceptionalAggregation instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__exceptionalAggregation).set___Repository(repository);
		}
	}


	/**
	 * Clears this object's transient state and then that of the same eight enum-valued attributes,
	 * keeping them in step with their owner.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if ( this.__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__tlogo).clearTransientAttributes();
		}
		if ( this.__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__objectStatus).clearTransientAttributes();
		}
		if ( this.__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__objectVersion).clearTransientAttributes();
		}
		if ( this.__origin instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__origin).clearTransientAttributes();
		}
		if ( this.__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__visibility).clearTransientAttributes();
		}
		if ( this.__bexDescription instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__bexDescription).clearTransientAttributes();
		}
		if ( this.__aggregation instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__aggregation).clearTransientAttributes();
		}
		if ( this.__exceptionalAggregation instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)this.__exceptionalAggregation).clearTransientAttributes();
		}
	}

	/**
	 * Takes a snapshot of the 28 scalar and enum attributes under their feature names. Texts and
	 * associations are left out. Values are read through the getters, so an open connection is
	 * required, and flags are boxed.
	 */
	public java.util.Map get___AttributesValues() {
		Map map =  new HashMap();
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
		map.put("isAbstract", new Boolean(this.isAbstract()));
		map.put("isPrivate", new Boolean(this.isPrivate()));
		map.put("fieldName", this.getFieldName());
		map.put("attributeOnly", new Boolean(this.isAttributeOnly()));
		map.put("bexDescription", this.getBexDescription());
		map.put("referencingInfoObject", new Boolean(this.isReferencingInfoObject()));
		map.put("cumulativeValue", new Boolean(this.isCumulativeValue()));
		map.put("aggregation", this.getAggregation());
		map.put("exceptionalAggregation", this.getExceptionalAggregation());
		map.put("decimalPlaces", this.getDecimalPlaces());
		map.put("presentation", this.getPresentation());
		map.put("maxPrecision", new Boolean(this.isMaxPrecision()));
		return map;
	}

	/**
	 * Adds to the caller's set, after the base class's entries, the names of all 18 associations
	 * and the eight enum-valued attributes. The plain string, number and flag attributes and the
	 * texts are not added.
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
