/*
 * Repository-backed Amount metamodel instance: scalar and enumeration attributes live in fields,
 * short and long texts live in maps keyed by the connection language, and every associated object
 * is reached through the repository's associations container by association id. The typed setters
 * ignore calls in the read-only state; otherwise they store the value, set STATE_CHANGED and
 * record the attribute name. refSetValue and refGetValue give the same access by feature name
 * through a static name-to-id map that is built on first use. Texts are loaded from the repository
 * on demand and cached per language. The constructors, ___copy, refDelete, get___AttributesValues
 * and the repository and transient hooks each list the attributes explicitly, so an attribute
 * missing from one of them is skipped by that step.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.AggregationKind;
import com.sap.ip.bi.core.AggregationKindEnum;
import com.sap.ip.bi.core.BaseCharacteristic;
import com.sap.ip.bi.core.BexDescriptionKind;
import com.sap.ip.bi.core.BexDescriptionKindEnum;
import com.sap.ip.bi.core.CurrencyCode;
import com.sap.ip.bi.core.CurrencyCodeEnum;
import com.sap.ip.bi.core.ExceptionalAggregationKind;
import com.sap.ip.bi.core.ExceptionalAggregationKindEnum;
import com.sap.ip.bi.core.InfoObject;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.datatypes.ElementaryDataType;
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
* <b>Amount</b>
* <br>Attention: Product generated code, do not change
*/

public class Amount extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.core.Amount{

    /**
     * Fixed serialization id; changing it makes instances serialized with the old value fail to
     * deserialize.
     */
    static final long serialVersionUID = 1964981368L;


    /** Default constructor */
    public Amount() {
        // The base constructor runs first, then this class's field initializers create the empty
        // text maps, and ___init fills the type metadata after that.
        super();
        ___init();
    }

    /** <b>item</b> constructor.*/
    public Amount(IRepository repository) {
        // Same as the default constructor, but binds the instance to the given repository;
        // ___clone uses this form.
        super (repository);
        ___init();

    }

    /**
     * Short text per language, keyed by Locale.getLanguage() of the repository connection, for
     * example "en" or "de"; it holds both texts loaded from the repository and values set locally.
     */
    protected Map __textShort = new HashMap();

    /**
     * On a cache miss it reads all texts of this object for the current language from the
     * repository by MMR id and passes every entry through refSetValue, so the long text for that
     * language is filled as well. Returns null when no repository is attached.
     */
    public String getTextShort() {
        assertConnectionOpen("___createInstance(...)");
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textShort.get(langu);
            if (desc == null) {

                // Every key in the returned map must be a feature name known to refSetValue; an
                // unknown key makes that call throw InvalidCallException partway through the loop,
                // after earlier entries were already stored.
                Map map = get___Repository().selectTexts(getMmrId(), langu);

                Iterator iter = map.keySet().iterator();

                while (iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String)map.get(atrName);

                    // Only the "textShort" entry becomes the cached and returned short text.
                    // The cache key is the connection language, so a second language loads again
                    // from the repository.
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu,desc);
                    }

                    // For textShort and textLong, refSetValue stores the text under the current
                    // language again and sets STATE_CHANGED, so a plain read that loads texts
                    // leaves the instance in the changed state.
                    refSetValue(atrName, txt);
                }
            }

            // Null when the repository holds no "textShort" entry for this language. Nothing
            // is cached in that case, so every later call queries the repository again.
            return desc;
        } else {
            return null;
        }

     }

    /**
     * Returns the live map rather than a copy; ___copy and get___AllTextsLanguageDependent read
     * it, and a caller that changes it changes this instance.
     */
    public Map getTextShortAllLanguages() throws JmiException {
        return __textShort;
    }
    /**
     * Raw accessor paired with set__textShort; it returns the same map object as
     * getTextShortAllLanguages.
     */
    public Map get__textShort(){
        return __textShort;
    }
    /**
     * Merges into the existing map, so languages absent from data keep their text and a null
     * argument changes nothing; unlike setTextShort it makes no connection check, no state change
     * and no changed-attribute record.
     */
    public void set__textShort(Map data){
        if( data != null ){
            __textShort.putAll(data);
        }
    }


    /**
     * Stores the text only under the current connection language; other languages in the map are
     * left as they are.
     */
    public void setTextShort(String newValue){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        // Recreates the map if it was set to null, because the put below needs a map to write
        // into.
        if (__textShort == null) {
            __textShort = new HashMap();
        }
        // Without a repository there is no language to use as the key, so the text is dropped and
        // the state is left alone, yet the attribute name below is still recorded as changed.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

            this.__textShort.put(langu, newValue);
            set___State( StateEnum.STATE_CHANGED );
        }
        add___AttributeNamesChanged( "textShort");
    }


    /**
     * Long text per connection language, handled the same way as __textShort.
     */
    protected Map __textLong = new HashMap();

    /**
     * Enumeration value; get__tlogo and set__tlogo convert it to and from its string name.
     */
    protected  TlogoKind __tlogo;
    /**
     * Same lazy load as getTextShort. The value cached here under the connection language is the
     * "textLong" entry, so a fresh load of the long text yields the long text, not the text a fresh
     * load of the short text would.
     */
    public String getTextLong() {
        assertConnectionOpen("___createInstance(...)");
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textLong.get(langu);
            if (desc == null) {

                Map map = get___Repository().selectTexts(getMmrId(), langu);

                Iterator iter = map.keySet().iterator();

                while (iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String)map.get(atrName);

                    if (atrName.compareTo("textLong") == 0) {
                        desc = txt;
                        __textLong.put(langu,desc);
                    }

                    // Passing every entry through refSetValue also refreshes the short text for
                    // this language, even though only the long text is cached and returned here.
                    refSetValue(atrName, txt);
                }
            }

            return desc;
        } else {
            return null;
        }

     }

    public Map getTextLongAllLanguages() throws JmiException {
        return __textLong;
    }
    public Map get__textLong(){
        return __textLong;
    }
    /**
     * Merges without a connection check and without marking the instance changed, like
     * set__textShort.
     */
    public void set__textLong(Map data){
        if( data != null ){
            __textLong.putAll(data);
        }
    }


    /**
     * Mirrors setTextShort for the long text, including recording "textLong" as changed even when
     * no repository is attached.
     */
    public void setTextLong(String newValue){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        if (__textLong == null) {
            __textLong = new HashMap();
        }
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

            this.__textLong.put(langu, newValue);
            set___State( StateEnum.STATE_CHANGED );
        }
        add___AttributeNamesChanged( "textLong");
    }

    /**
     * Plain field read after the connection check; unlike the texts, nothing is loaded from the
     * repository.
     */
    public TlogoKind getTlogo(){
        assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * Pattern shared by every scalar setter here: a call in the read-only state returns without
     * effect; otherwise the value is assigned, the state becomes STATE_CHANGED, and the attribute
     * name is added to the changed list.
     */
    public void setTlogo( TlogoKind newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __tlogo = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "tlogo");

    }

    /**
     * String form of the enumeration value: null stays null, otherwise the value's toString.
     */
    public String get__tlogo(){
        if( __tlogo==null ) return null;
        return __tlogo.toString();
    }
    public void set__tlogo(String value){

        // forName turns the stored name back into the enumeration value; this path skips the
        // connection check, the read-only check and change tracking.
        __tlogo = TlogoKindEnum.forName(value);
    }


    /**
     * Plain string attribute; null until it is set or copied in.
     */
    protected String __originalLanguage = null;

    public String getOriginalLanguage(){
        assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    public void setOriginalLanguage( String newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __originalLanguage = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "originalLanguage");

    }


    /**
     * Primitive boolean, so refSetValue needs a Boolean value to unbox and refGetValue wraps the
     * value in a new Boolean.
     */
    protected boolean __generated = false;

    public boolean isGenerated(){
        assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    public void setGenerated( boolean newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __generated = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "generated");

    }


    /**
     * String attribute with the same setter rules as the other scalar attributes.
     */
    protected String __contentRelease = null;

    public String getContentRelease(){
        assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    public void setContentRelease( String newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __contentRelease = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "contentRelease");

    }


    protected String __contentTimeStamp = null;

    public String getContentTimeStamp(){
        assertConnectionOpen("___createInstance(...)");
        return __contentTimeStamp;
    }

    public void setContentTimeStamp( String newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __contentTimeStamp = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "contentTimeStamp");

    }


    /**
     * String attribute whose feature key is spelled "componentBCT".
     */
    protected String __componentBct = null;

    public String getComponentBct(){
        assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    public void setComponentBct( String newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __componentBct = newValue;
        set___State( StateEnum.STATE_CHANGED );
        // The recorded name is "componentBCT" with capitals, matching the feature-map key and
        // get___AttributesValues rather than the field or method name.
        add___AttributeNamesChanged( "componentBCT");

    }


    protected String __lastChangeAt = null;

    public String getLastChangeAt(){
        assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    public void setLastChangeAt( String newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __lastChangeAt = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "lastChangeAt");

    }

    /**
     * Enumeration-typed field; like __objectStatus, it is named in ___getFieldsTransient and gets
     * the repository in set___Repository.
     */
    protected  ObjectVersionKind __objectVersion;
    protected ObjectStatusKind __objectStatus = null;

    public ObjectStatusKind getObjectStatus(){
        assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    public void setObjectStatus( ObjectStatusKind newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __objectStatus = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "objectStatus");

    }

    /**
     * Null-preserving string form; set__objectStatus reverses it through
     * ObjectStatusKindEnum.forName.
     */
    public String get__objectStatus(){
        if( __objectStatus==null ) return null;
        return __objectStatus.toString();
    }
    public void set__objectStatus(String value){

        __objectStatus = ObjectStatusKindEnum.forName(value);
    }


    public ObjectVersionKind getObjectVersion(){
        assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    public void setObjectVersion( ObjectVersionKind newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __objectVersion = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "objectVersion");

    }

    /**
     * Same string round trip as get__objectStatus, through ObjectVersionKindEnum.
     */
    public String get__objectVersion(){
        if( __objectVersion==null ) return null;
        return __objectVersion.toString();
    }
    public void set__objectVersion(String value){

        __objectVersion = ObjectVersionKindEnum.forName(value);
    }


    protected String __owner = null;

    public String getOwner(){
        assertConnectionOpen("___createInstance(...)");
        return __owner;
    }

    public void setOwner( String newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __owner = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "owner");

    }


    protected String __icon = null;

    public String getIcon(){
        assertConnectionOpen("___createInstance(...)");
        return __icon;
    }

    public void setIcon( String newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __icon = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "icon");

    }


    protected String __queryElementType = null;

    public String getQueryElementType(){
        assertConnectionOpen("___createInstance(...)");
        return __queryElementType;
    }

    public void setQueryElementType( String newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __queryElementType = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "queryElementType");

    }


    protected String __techname = null;

    public String getTechname(){
        assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    public void setTechname( String newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __techname = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "techname");

    }

    /**
     * Enumeration-typed field; the full constructor and refSetValue make it part of this object
     * when the value is an IMMRInstance.
     */
    protected  OriginKind __origin = null;

    public OriginKind getOrigin(){
        assertConnectionOpen("___createInstance(...)");
        return __origin;
    }


    /**
     * Typed by the CWM VisibilityKind; set__visibility converts names back with
     * VisibilityKindEnum.forName.
     */
    protected VisibilityKind __visibility;

    public void setOrigin( OriginKind newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __origin = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "origin");

    }

    public String get__origin(){
        if( __origin==null ) return null;
        return __origin.toString();
    }
    /**
     * Conversion from the stored name only; no state change is made.
     */
    public void set__origin(String value){

        __origin = OriginKindEnum.forName(value);
    }


    /**
     * Name of the element; getName and get___NameMetamodelSpecific both read this field.
     */
    protected String __name = null;

    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

	/**
	 * Follows the same read-only and change-tracking rules as the other scalar setters.
	 */
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		this.__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

    /**
     * Returns the name without the connection check that getName performs.
     */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }



    public VisibilityKind getVisibility(){
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    public void setVisibility( VisibilityKind newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __visibility = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "visibility");

    }

    public String get__visibility(){
        if( __visibility==null ) return null;
        return __visibility.toString();
    }
    public void set__visibility(String value){

        __visibility = VisibilityKindEnum.forName(value);
    }


    /**
     * Exposed as isAbstract and setAbstract; both the recorded attribute name and the feature key
     * are "isAbstract".
     */
    protected boolean __isAbstract = false;

    public boolean isAbstract(){
        assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    public void setAbstract( boolean newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __isAbstract = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "isAbstract");

    }


    /**
     * Exposed as isPrivate and setPrivate, with "isPrivate" as the recorded name and the feature
     * key.
     */
    protected boolean __isPrivate = false;

    public boolean isPrivate(){
        assertConnectionOpen("___createInstance(...)");
        return __isPrivate;
    }

    public void setPrivate( boolean newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __isPrivate = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "isPrivate");

    }


    protected String __fieldName = null;

    public String getFieldName(){
        assertConnectionOpen("___createInstance(...)");
        return __fieldName;
    }

    public void setFieldName( String newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __fieldName = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "fieldName");

    }


    /**
     * Boolean flag, false until it is set or copied in.
     */
    protected boolean __attributeOnly = false;

    public boolean isAttributeOnly(){
        assertConnectionOpen("___createInstance(...)");
        return __attributeOnly;
    }

    public void setAttributeOnly( boolean newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __attributeOnly = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "attributeOnly");

    }

    /**
     * Enumeration-typed field, converted by BexDescriptionKindEnum in set__bexDescription.
     */
    protected BexDescriptionKind __bexDescription = null;

    public BexDescriptionKind getBexDescription(){
        assertConnectionOpen("___createInstance(...)");
        return __bexDescription;
    }

    public void setBexDescription( BexDescriptionKind newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __bexDescription = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "bexDescription");

    }

    public String get__bexDescription(){
        if( __bexDescription==null ) return null;
        return __bexDescription.toString();
    }
    public void set__bexDescription(String value){

        __bexDescription = BexDescriptionKindEnum.forName(value);
    }


    /**
     * Boolean flag with the same setter rules as the other scalar attributes.
     */
    protected boolean __referencingInfoObject = false;

    public boolean isReferencingInfoObject(){
        assertConnectionOpen("___createInstance(...)");
        return __referencingInfoObject;
    }

    public void setReferencingInfoObject( boolean newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __referencingInfoObject = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "referencingInfoObject");

    }


    protected boolean __cumulativeValue = false;

    public boolean isCumulativeValue(){
        assertConnectionOpen("___createInstance(...)");
        return __cumulativeValue;
    }

    public void setCumulativeValue( boolean newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __cumulativeValue = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "cumulativeValue");

    }

    /**
     * Both aggregation fields are enumeration-typed and take part in set___Repository and
     * clearTransientAttributes.
     */
    protected  ExceptionalAggregationKind __exceptionalAggregation;
    protected  AggregationKind __aggregation;

    public AggregationKind getAggregation(){
        assertConnectionOpen("___createInstance(...)");
        return __aggregation;
    }

    public void setAggregation( AggregationKind newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __aggregation = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "aggregation");

    }

    public String get__aggregation(){
        if( __aggregation==null ) return null;
        return __aggregation.toString();
    }
    public void set__aggregation(String value){

        __aggregation = AggregationKindEnum.forName(value);
    }


    public ExceptionalAggregationKind getExceptionalAggregation(){
        assertConnectionOpen("___createInstance(...)");
        return __exceptionalAggregation;
    }

    public void setExceptionalAggregation( ExceptionalAggregationKind newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __exceptionalAggregation = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "exceptionalAggregation");

    }

    public String get__exceptionalAggregation(){
        if( __exceptionalAggregation==null ) return null;
        return __exceptionalAggregation.toString();
    }
    public void set__exceptionalAggregation(String value){

        __exceptionalAggregation = ExceptionalAggregationKindEnum.forName(value);
    }


    /**
     * Boxed, so null means no value is set; refSetValue casts its argument straight to Integer.
     */
    protected java.lang.Integer __decimalPlaces = null;

    public java.lang.Integer getDecimalPlaces(){
        assertConnectionOpen("___createInstance(...)");
        return __decimalPlaces;
    }

    public void setDecimalPlaces( java.lang.Integer newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __decimalPlaces = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "decimalPlaces");

    }


    protected String __presentation = null;

    public String getPresentation(){
        assertConnectionOpen("___createInstance(...)");
        return __presentation;
    }

    public void setPresentation( String newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __presentation = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "presentation");

    }


    /**
     * Boolean flag; get___AttributesValues reports it boxed under "maxPrecision".
     */
    protected boolean __maxPrecision = false;

    public boolean isMaxPrecision(){
        assertConnectionOpen("___createInstance(...)");
        return __maxPrecision;
    }

    public void setMaxPrecision( boolean newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __maxPrecision = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "maxPrecision");

    }

    /**
     * Enumeration-typed currency code, converted by CurrencyCodeEnum in set__fixedCurrency.
     */
    protected  CurrencyCode __fixedCurrency = null;

    public CurrencyCode getFixedCurrency(){
        assertConnectionOpen("___createInstance(...)");
        return __fixedCurrency;
    }

    public void setFixedCurrency( CurrencyCode newValue ){
        assertConnectionOpen("___createInstance(...)");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        __fixedCurrency = newValue;
        set___State( StateEnum.STATE_CHANGED );
        add___AttributeNamesChanged( "fixedCurrency");

    }

    public String get__fixedCurrency(){
        if( __fixedCurrency==null ) return null;
        return __fixedCurrency.toString();
    }
    public void set__fixedCurrency(String value){

        __fixedCurrency = CurrencyCodeEnum.forName(value);
    }



    /**
     * Single-valued association end: asks the associations container for the partners of this
     * object under one association id at the second end, and returns the first one, or null when
     * the list is null or empty; if several links exist, only the iterator's first is returned.
     */
    public User getLastChangedBy() {
        assertConnectionOpen("getLastChangedBy");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        java.lang.Object o = null;
        if( list != null && list.size() > 0 ) 
            o = list.iterator().next();
        return (User)o;
    }

    /**
     * Adds a link with the new value at the first end and this object at the second, the order
     * that querySecondEnd reads back. It sets no STATE_CHANGED, records no attribute name, and
     * does nothing in the read-only state.
     */
    public void setLastChangedBy( User newValue ) {
        assertConnectionOpen("setLastChangedBy");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",  newValue, this );
    }

    /**
     * Same first-partner lookup as getLastChangedBy, under a different association id.
     */
    public User getResponsible() {
        assertConnectionOpen("getResponsible");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        java.lang.Object o = null;
        if( list != null && list.size() > 0 ) 
            o = list.iterator().next();
        return (User)o;
    }

    /**
     * Link order matches setLastChangedBy: the partner first, this object second.
     */
    public void setResponsible( User newValue ) {
        assertConnectionOpen("setResponsible");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",  newValue, this );
    }

    /**
     * Returns the first partner or null, cast to SoftwarePackage.
     */
    public SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        java.lang.Object o = null;
        if( list != null && list.size() > 0 ) 
            o = list.iterator().next();
        return (SoftwarePackage)o;
    }

    public void setSoftwarePackage( SoftwarePackage newValue ) {
        assertConnectionOpen("setSoftwarePackage");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",  newValue, this );
    }

    /**
     * Multi-valued end: the list from the container is returned as is, or wrapped in
     * UnmodifiableList when the instance is read-only.
     */
    public Collection getDependsOn() {
        assertConnectionOpen("getDependsOn");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return new UnmodifiableList(list);
        return list;
    }

    /**
     * Uses the same association id as getDependsOn but reads the first end, so the two methods
     * give the two directions of one association.
     */
    public Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return new UnmodifiableList(list);
        return list;
    }

    /**
     * Second end of the association whose first end getReceiveDataFrom reads.
     */
    public Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return new UnmodifiableList(list);
        return list;
    }

    /**
     * Opposite direction of getSendDataTo under the same association id.
     */
    public Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return new UnmodifiableList(list);
        return list;
    }

    /**
     * Reads the first end of its association and applies the same read-only wrap as the other
     * collection getters.
     */
    public Collection getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return new UnmodifiableList(list);
        return list;
    }

    /**
     * First partner at the second end, or null, cast to the core TlogoObjectType.
     */
    public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
        java.lang.Object o = null;
        if( list != null && list.size() > 0 ) 
            o = list.iterator().next();
        return (com.sap.ip.bi.core.TlogoObjectType)o;
    }

    public void setObjectType( com.sap.ip.bi.core.TlogoObjectType newValue ) {
        assertConnectionOpen("setObjectType");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",  newValue, this );
    }

    /**
     * Collection ends from here to getImporter are read at the first end of their associations.
     */
    public Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return new UnmodifiableList(list);
        return list;
    }

    public Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return new UnmodifiableList(list);
        return list;
    }

    public Collection getImporter() {
        assertConnectionOpen("getImporter");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return new UnmodifiableList(list);
        return list;
    }

    /**
     * Reads the first end of the association whose second end getOwnedElement reads, so the
     * namespace and owned elements are the two directions of one link type.
     */
    public Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        java.lang.Object o = null;
        if( list != null && list.size() > 0 ) 
            o = list.iterator().next();
        return (Namespace)o;
    }

    /**
     * This object goes at the first end and the namespace at the second, the reverse of
     * setLastChangedBy, which matches the queryFirstEnd in getNamespace.
     */
    public void setNamespace( Namespace newValue ) {
        assertConnectionOpen("setNamespace");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",  this, newValue );
    }

    /**
     * Objects whose first end is this instance in the namespace association; refDelete deletes
     * each of them together with this instance.
     */
    public Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return new UnmodifiableList(list);
        return list;
    }

    /**
     * Typed as a List, not a Collection; refDelete deletes every element together with this
     * instance.
     */
    public List getFeature() {
        assertConnectionOpen("getFeature");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return new UnmodifiableList(list);
        return list;
    }

    /**
     * Single value read at the first end; setReferenceInfoObject writes this object first to
     * match.
     */
    public InfoObject getReferenceInfoObject() {
        assertConnectionOpen("getReferenceInfoObject");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("A3AFA898E1A2B0AC367FF640A45A6238", this);
        java.lang.Object o = null;
        if( list != null && list.size() > 0 ) 
            o = list.iterator().next();
        return (InfoObject)o;
    }

    public void setReferenceInfoObject( InfoObject newValue ) {
        assertConnectionOpen("setReferenceInfoObject");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        get___Repository().getAssociationsContainer().refAddLink("A3AFA898E1A2B0AC367FF640A45A6238",  this, newValue );
    }

    /**
     * First partner at the second end, or null, cast to ElementaryDataType.
     */
    public ElementaryDataType getDataType() {
        assertConnectionOpen("getDataType");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("B8817DBA-A564-44CC-1918-843D7D90", this);
        java.lang.Object o = null;
        if( list != null && list.size() > 0 ) 
            o = list.iterator().next();
        return (ElementaryDataType)o;
    }

    /**
     * The partner goes at the first end, matching the querySecondEnd in getDataType.
     */
    public void setDataType( ElementaryDataType newValue ) {
        assertConnectionOpen("setDataType");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        get___Repository().getAssociationsContainer().refAddLink("B8817DBA-A564-44CC-1918-843D7D90",  newValue, this );
    }

    /**
     * First partner at the second end, or null, cast to BaseCharacteristic.
     */
    public BaseCharacteristic getAggregationCharacteristic() {
        assertConnectionOpen("getAggregationCharacteristic");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("4368FC69-C90B-DD4D-7004-2D773CD1", this);
        java.lang.Object o = null;
        if( list != null && list.size() > 0 ) 
            o = list.iterator().next();
        return (BaseCharacteristic)o;
    }

    public void setAggregationCharacteristic( BaseCharacteristic newValue ) {
        assertConnectionOpen("setAggregationCharacteristic");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        get___Repository().getAssociationsContainer().refAddLink("4368FC69-C90B-DD4D-7004-2D773CD1",  newValue, this );
    }

    /**
     * First partner at the second end, or null, cast to the core Currency type.
     */
    public com.sap.ip.bi.core.Currency getCurrency() {
        assertConnectionOpen("getCurrency");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("72CB369F-B138-05AF-90BF-3897BFDC", this);
        java.lang.Object o = null;
        if( list != null && list.size() > 0 ) 
            o = list.iterator().next();
        return (com.sap.ip.bi.core.Currency)o;
    }

    public void setCurrency( com.sap.ip.bi.core.Currency newValue ) {
        assertConnectionOpen("setCurrency");
        if( StateEnum.STATE_READ_ONLY.equals( get___State() )) return;
        get___Repository().getAssociationsContainer().refAddLink("72CB369F-B138-05AF-90BF-3897BFDC",  newValue, this );
    }

    /** Standard <b>item</b> constructor.*/
    public Amount(IRepository repository,String textShort,String textLong,TlogoKind tlogo,String originalLanguage,boolean generated,String contentRelease,String contentTimeStamp,String componentBct,String lastChangeAt,ObjectStatusKind objectStatus,ObjectVersionKind objectVersion,String owner,String icon,String queryElementType,String techname,OriginKind origin,String name,VisibilityKind visibility,boolean isAbstract,boolean isPrivate,String fieldName,boolean attributeOnly,BexDescriptionKind bexDescription,boolean referencingInfoObject,boolean cumulativeValue,AggregationKind aggregation,ExceptionalAggregationKind exceptionalAggregation,java.lang.Integer decimalPlaces,String presentation,boolean maxPrecision,CurrencyCode fixedCurrency) {
        // Sets every attribute directly, without the read-only check, the STATE_CHANGED mark or
        // the changed-name recording that the setters apply.
        super (repository);
        ___init();
        // Both texts go under the current connection language, which is read from
        // get___Repository, so the repository needs an open connection at this point.
        this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage() , textShort );
        this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage() , textLong );
        this.__tlogo = tlogo;
        // Enumeration values that are themselves repository instances get this object as their
        // immediate composite; values of other types are only stored.
        if (tlogo instanceof IMMRInstance) {
                     ((IMMRInstance) tlogo).set___ImmediateComposite(this);
         }
        this.__originalLanguage = originalLanguage;
        this.__generated = generated;
        this.__contentRelease = contentRelease;
        this.__contentTimeStamp = contentTimeStamp;
        this.__componentBct = componentBct;
        this.__lastChangeAt = lastChangeAt;
        this.__objectStatus = objectStatus;
        if (objectStatus instanceof IMMRInstance) {
                     ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
         }
        this.__objectVersion = objectVersion;
        if (objectVersion instanceof IMMRInstance) {
                     ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
         }
        this.__owner = owner;
        this.__icon = icon;
        this.__queryElementType = queryElementType;
        this.__techname = techname;
        this.__origin = origin;
        if (origin instanceof IMMRInstance) {
                     ((IMMRInstance) origin).set___ImmediateComposite(this);
         }
        this.__name = name;
        this.__visibility = visibility;
        if (visibility instanceof IMMRInstance) {
                     ((IMMRInstance) visibility).set___ImmediateComposite(this);
         }
        this.__isAbstract = isAbstract;
        this.__isPrivate = isPrivate;
        this.__fieldName = fieldName;
        this.__attributeOnly = attributeOnly;
        this.__bexDescription = bexDescription;
        if (bexDescription instanceof IMMRInstance) {
                     ((IMMRInstance) bexDescription).set___ImmediateComposite(this);
         }
        this.__referencingInfoObject = referencingInfoObject;
        this.__cumulativeValue = cumulativeValue;
        this.__aggregation = aggregation;
        if (aggregation instanceof IMMRInstance) {
                     ((IMMRInstance) aggregation).set___ImmediateComposite(this);
         }
        this.__exceptionalAggregation = exceptionalAggregation;
        if (exceptionalAggregation instanceof IMMRInstance) {
                     ((IMMRInstance) exceptionalAggregation).set___ImmediateComposite(this);
         }
        this.__decimalPlaces = decimalPlaces;
        this.__presentation = presentation;
        this.__maxPrecision = maxPrecision;
        this.__fixedCurrency = fixedCurrency;
        if (fixedCurrency instanceof IMMRInstance) {
                     ((IMMRInstance) fixedCurrency).set___ImmediateComposite(this);
         }
    }

    /**Initialize meta-information*/
    private void ___init() {
                                 // Type metadata kept in the base class; both kinds of constructor
                                 // call this, so every Amount carries the same qualified name and
                                 // meta object id.
                                 ___generatorVersion = "2.4.0";
                                 ___qualifiedNameOfType = new String[] {"bi","core","Amount"} ;
                                 ___mofIdMetaObject = "9CB254C4-91D3-AD55-5823-539A0CB2";
                                 ___qualifiedNameImmediatePackage = new String[] {"bi","core"} ;
    }


    /**Clone instance*/
    public IMMRInstance ___clone() {
        // The clone is bound to the same repository and is given this instance's MMR id, so both
        // objects carry one id.
        IMMRInstance mmri = new Amount(get___Repository());

        mmri.setMmrId(getMmrId());
        // ___copy copies the base-class state, both text maps and each scalar attribute; this
        // class does not copy association links.
        mmri.___copy(this);
        return mmri;
    }


    /**Does this object throw  ConstraintViolations*/
    public boolean throwsConstraintViolations() {
        // Fixed answer for every Amount instance.
        return true;
    }


    /**The meta object id is fixed by ___init; the given value is ignored*/
    public void set___MofIdMetaObject(String mofIdMetaObject){
    }

    //
    // Feature constants
    //

	private static transient Map ___mapFeatureId = null;
    /**
     * Feature ids are the values put in initFeatureConstants and the switch cases in
     * refSetValue and refGetValue. Those places use these constants by name, so changing
     * one constant changes the map and both switches together.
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
    public static final int ___FeatureID_fixedCurrency = 30;
    /**
     * Ids 31 to 49 are association ends: refSetValue forwards single ends to their typed setter
     * and appends to the collection the getter returns for multi-valued ends.
     */
    public static final int ___FeatureID_lastChangedBy = 31;
    public static final int ___FeatureID_responsible = 32;
    public static final int ___FeatureID_softwarePackage = 33;
    public static final int ___FeatureID_dependsOn = 34;
    public static final int ___FeatureID_usedBy = 35;
    public static final int ___FeatureID_sendDataTo = 36;
    public static final int ___FeatureID_receiveDataFrom = 37;
    public static final int ___FeatureID_displayedIn = 38;
    public static final int ___FeatureID_objectType = 39;
    public static final int ___FeatureID_clientDependency = 40;
    public static final int ___FeatureID_constraint = 41;
    public static final int ___FeatureID_importer = 42;
    public static final int ___FeatureID_namespace = 43;
    public static final int ___FeatureID_ownedElement = 44;
    public static final int ___FeatureID_feature = 45;
    public static final int ___FeatureID_referenceInfoObject = 46;
    public static final int ___FeatureID_dataType = 47;
    public static final int ___FeatureID_aggregationCharacteristic = 48;
    public static final int ___FeatureID_currency = 49;
    /**
     * Ids 50 to 52 address base-class metadata rather than Amount attributes; both switches route
     * them to the ___Description, ___QualifiedNameOfType and ___DeployUnit accessors.
     */
    public static final int ___FeatureID____description = 50;
    public static final int ___FeatureID____qualifiedNameOfType = 51;
    public static final int ___FeatureID____deployUnit = 52;


    //
    //Initialize feature constants
    //
    public void initFeatureConstants(){
        // The map is static, so it is built on the first call from any instance and reused by all
        // later calls.
        if( ___mapFeatureId != null ) return;
        ___mapFeatureId = new HashMap();
                                 // Each value here is the matching ___FeatureID constant, and the
                                 // switch statements dispatch on those constants.
                                 ___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));

                                 // Alias that shares the textShort id; refGetValue tells the two
                                 // names apart by comparing featureName.
                                 ___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort));

                                 ___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));

                                 // Alias for the whole long-text map, resolved in refGetValue the
                                 // same way as textShortAllLanguages.
                                 ___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong));

                                 ___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));

                                 ___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));

                                 ___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));

                                 ___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));

                                 ___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));

                                 // Key spelled "componentBCT" to match the attribute name that
                                 // setComponentBct records.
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

                                 ___mapFeatureId.put("fixedCurrency", new java.lang.Integer(___FeatureID_fixedCurrency));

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

                                 ___mapFeatureId.put("currency", new java.lang.Integer(___FeatureID_currency));

                                 // Keys with three leading underscores reach the base-class
                                 // metadata accessors.
                                 ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));

                                 ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));

                                 ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));

    }


    //
    // <code>refSetValue</code>
    //
    public void refSetValue(String featureName, java.lang.Object value) {
        // Generic setter by feature name. Unlike the typed setters, the attribute cases ignore the
        // read-only state and record no changed attribute names, though they do set STATE_CHANGED;
        // association cases go through the typed setters or getters.
        assertConnectionOpen("refSetValue(...)");
        java.lang.Integer featureId;

        // A null name fails with InvalidNameException before any lookup; a name missing from the
        // map fails with InvalidCallException.
        if( featureName == null )
            throw new InvalidNameException( featureName );

        // Has to come before the lookup, since the static map stays null until the first call
        // builds it.
        initFeatureConstants();

        featureId  = (java.lang.Integer) ___mapFeatureId.get( featureName );
        if( featureId == null )
            throw new InvalidCallException( featureName , null, "refSetValue()");

        switch( featureId.intValue() ){
            case ___FeatureID_textShort:{
                // The value lands under the language that is current at call time; with a German
                // connection it goes under "de", and an existing "en" entry stays untouched.
                this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage() , (String) value);
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_textLong:{
                this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage() , (String) value);
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_tlogo:{
                                 // The getter's result is discarded; the call only repeats the
                                 // connection check made at the top.
                                 getTlogo();
                this.__tlogo = (TlogoKind)value;
                // As in the full constructor, a value that is a repository instance becomes part
                // of this object.
                if (value instanceof IMMRInstance) {
                     ((IMMRInstance) value).set___ImmediateComposite(this);
                                 }
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_originalLanguage:{
                                 getOriginalLanguage();
                this.__originalLanguage = (String) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_generated:{
                                 isGenerated();
                // Unboxing needs a Boolean: a null value throws NullPointerException and any other
                // type throws ClassCastException.
                this.__generated = ((Boolean) value).booleanValue();
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_contentRelease:{
                                 getContentRelease();
                this.__contentRelease = (String) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_contentTimeStamp:{
                                 getContentTimeStamp();
                this.__contentTimeStamp = (String) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_componentBct:{
                                 getComponentBct();
                this.__componentBct = (String) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_lastChangeAt:{
                                 getLastChangeAt();
                this.__lastChangeAt = (String) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_objectStatus:{
                                 getObjectStatus();
                this.__objectStatus = (ObjectStatusKind)value;
                if (value instanceof IMMRInstance) {
                     ((IMMRInstance) value).set___ImmediateComposite(this);
                                 }
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_objectVersion:{
                                 getObjectVersion();
                this.__objectVersion = (ObjectVersionKind)value;
                if (value instanceof IMMRInstance) {
                     ((IMMRInstance) value).set___ImmediateComposite(this);
                                 }
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_owner:{
                                 getOwner();
                this.__owner = (String) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_icon:{
                                 getIcon();
                this.__icon = (String) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_queryElementType:{
                                 getQueryElementType();
                this.__queryElementType = (String) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_techname:{
                                 getTechname();
                this.__techname = (String) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_origin:{
                                 getOrigin();
                this.__origin = (OriginKind)value;
                if (value instanceof IMMRInstance) {
                     ((IMMRInstance) value).set___ImmediateComposite(this);
                                 }
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_name:{
                                 getName();
                this.__name = (String) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_visibility:{
                                 getVisibility();
                this.__visibility = (VisibilityKind)value;
                if (value instanceof IMMRInstance) {
                     ((IMMRInstance) value).set___ImmediateComposite(this);
                                 }
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_isAbstract:{
                                 isAbstract();
                this.__isAbstract = ((Boolean) value).booleanValue();
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_isPrivate:{
                                 isPrivate();
                this.__isPrivate = ((Boolean) value).booleanValue();
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_fieldName:{
                                 getFieldName();
                this.__fieldName = (String) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_attributeOnly:{
                                 isAttributeOnly();
                this.__attributeOnly = ((Boolean) value).booleanValue();
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_bexDescription:{
                                 getBexDescription();
                this.__bexDescription = (BexDescriptionKind)value;
                if (value instanceof IMMRInstance) {
                     ((IMMRInstance) value).set___ImmediateComposite(this);
                                 }
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_referencingInfoObject:{
                                 isReferencingInfoObject();
                this.__referencingInfoObject = ((Boolean) value).booleanValue();
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_cumulativeValue:{
                                 isCumulativeValue();
                this.__cumulativeValue = ((Boolean) value).booleanValue();
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_aggregation:{
                                 getAggregation();
                this.__aggregation = (AggregationKind)value;
                if (value instanceof IMMRInstance) {
                     ((IMMRInstance) value).set___ImmediateComposite(this);
                                 }
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_exceptionalAggregation:{
                                 getExceptionalAggregation();
                this.__exceptionalAggregation = (ExceptionalAggregationKind)value;
                if (value instanceof IMMRInstance) {
                     ((IMMRInstance) value).set___ImmediateComposite(this);
                                 }
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_decimalPlaces:{
                                 getDecimalPlaces();
                // A cast only, so any Integer, null included, is stored without a range check.
                this.__decimalPlaces = (java.lang.Integer) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_presentation:{
                                 getPresentation();
                this.__presentation = (String) value;
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_maxPrecision:{
                                 isMaxPrecision();
                this.__maxPrecision = ((Boolean) value).booleanValue();
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_fixedCurrency:{
                                 getFixedCurrency();
                this.__fixedCurrency = (CurrencyCode)value;
                if (value instanceof IMMRInstance) {
                     ((IMMRInstance) value).set___ImmediateComposite(this);
                                 }
                set___State( StateEnum.STATE_CHANGED );
                break;
            }
            case ___FeatureID_lastChangedBy:{
                 // The typed setter applies its read-only check and creates the link; no
                 // STATE_CHANGED is set on this path.
                 setLastChangedBy((User) value);
                 break;
            }
            case ___FeatureID_responsible:{
                 setResponsible((User) value);
                 break;
            }
            case ___FeatureID_softwarePackage:{
                 setSoftwarePackage((SoftwarePackage) value);
                 break;
            }
            case ___FeatureID_dependsOn:{
                                 // Appends to the current partner collection, so existing entries
                                 // are kept and this adds rather than replaces.
                                 getDependsOn().addAll((Collection) value);
    	         break;
            }
            case ___FeatureID_usedBy:{
                                 getUsedBy().addAll((Collection) value);
    	         break;
            }
            case ___FeatureID_sendDataTo:{
                                 getSendDataTo().addAll((Collection) value);
    	         break;
            }
            case ___FeatureID_receiveDataFrom:{
                                 getReceiveDataFrom().addAll((Collection) value);
    	         break;
            }
            case ___FeatureID_displayedIn:{
                                 getDisplayedIn().addAll((Collection) value);
    	         break;
            }
            case ___FeatureID_objectType:{
                 setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
                 break;
            }
            case ___FeatureID_clientDependency:{
                                 getClientDependency().addAll((Collection) value);
    	         break;
            }
            case ___FeatureID_constraint:{
                                 getConstraint().addAll((Collection) value);
    	         break;
            }
            case ___FeatureID_importer:{
                                 getImporter().addAll((Collection) value);
    	         break;
            }
            case ___FeatureID_namespace:{
                 setNamespace((Namespace) value);
                 break;
            }
            case ___FeatureID_ownedElement:{
                                 getOwnedElement().addAll((Collection) value);
    	         break;
            }
            case ___FeatureID_feature:{
                                 // The feature end is typed as a List, so the value must be a
                                 // java.util.List.
                                 getFeature().addAll((java.util.List) value);
    	         break;
            }
            case ___FeatureID_referenceInfoObject:{
                 setReferenceInfoObject((InfoObject) value);
                 break;
            }
            case ___FeatureID_dataType:{
                 setDataType((ElementaryDataType) value);
                 break;
            }
            case ___FeatureID_aggregationCharacteristic:{
                 setAggregationCharacteristic((BaseCharacteristic) value);
                 break;
            }
            case ___FeatureID_currency:{
                 setCurrency((com.sap.ip.bi.core.Currency) value);
                 break;
            }
            case ___FeatureID____description:{
                 set___Description((java.lang.String) value);
                 break;
            }
            case ___FeatureID____qualifiedNameOfType:{
                 // The string form is decoded into the qualified-name array; refGetValue encodes
                 // it back with the matching Utilities method.
                 set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
                 break;
            }
            case ___FeatureID____deployUnit:{
                 set___DeployUnit((java.lang.String) value);
                 break;
            }
            // Reached only for an id in the map that has no case here.
            default:
                throw new InvalidCallException( featureName , null, "refSetValue()");

        }
    }


    //
    // <code>refGetValue</code>
    //
    public java.lang.Object refGetValue(String featureName) {
        // Reads by feature name through the same map; primitives come back boxed and associations
        // come back as their getters return them, including the UnmodifiableList wrap in the
        // read-only state.
        assertConnectionOpen("refGetValue(...)");
        java.lang.Integer featureId;
        java.lang.Object oReturn = null;

        if( featureName == null )
            throw new InvalidNameException( featureName );

        initFeatureConstants();

        featureId  = (java.lang.Integer) ___mapFeatureId.get( featureName );

        if( featureId == null )
            throw new InvalidCallException( featureName , null, "refGetValue()");

        switch( featureId.intValue() ){
            case ___FeatureID_textShort:{
				// textShort gives the current language's entry from the cache only, without the
				// repository load that getTextShort performs, so an unloaded text reads as null
				// here; textShortAllLanguages gives the live map.
				if (featureName.compareTo("textShort") == 0)
					oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                else if (featureName.compareTo("textShortAllLanguages") == 0) 
                    oReturn = __textShort;
                break;
            }
            case ___FeatureID_textLong:{
				// Same cache-only read as the textShort case, for the long text.
				if (featureName.compareTo("textLong") == 0)
					oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                else if (featureName.compareTo("textLongAllLanguages") == 0) 
                    oReturn = __textLong;
                break;
            }
            case ___FeatureID_tlogo:{
                 oReturn = getTlogo();
                 break;
            }
            case ___FeatureID_originalLanguage:{
                 oReturn = getOriginalLanguage();
                 break;
            }
            case ___FeatureID_generated:{
                 // A new Boolean is made on each call, so callers should compare these values with
                 // equals.
                 oReturn = new Boolean(isGenerated());
                 break;
            }
            case ___FeatureID_contentRelease:{
                 oReturn = getContentRelease();
                 break;
            }
            case ___FeatureID_contentTimeStamp:{
                 oReturn = getContentTimeStamp();
                 break;
            }
            case ___FeatureID_componentBct:{
                 oReturn = getComponentBct();
                 break;
            }
            case ___FeatureID_lastChangeAt:{
                 oReturn = getLastChangeAt();
                 break;
            }
            case ___FeatureID_objectStatus:{
                 oReturn = getObjectStatus();
                 break;
            }
            case ___FeatureID_objectVersion:{
                 oReturn = getObjectVersion();
                 break;
            }
            case ___FeatureID_owner:{
                 oReturn = getOwner();
                 break;
            }
            case ___FeatureID_icon:{
                 oReturn = getIcon();
                 break;
            }
            case ___FeatureID_queryElementType:{
                 oReturn = getQueryElementType();
                 break;
            }
            case ___FeatureID_techname:{
                 oReturn = getTechname();
                 break;
            }
            case ___FeatureID_origin:{
                 oReturn = getOrigin();
                 break;
            }
            case ___FeatureID_name:{
                 oReturn = getName();
                 break;
            }
            case ___FeatureID_visibility:{
                 oReturn = getVisibility();
                 break;
            }
            case ___FeatureID_isAbstract:{
                 oReturn = new Boolean(isAbstract());
                 break;
            }
            case ___FeatureID_isPrivate:{
                 oReturn = new Boolean(isPrivate());
                 break;
            }
            case ___FeatureID_fieldName:{
                 oReturn = getFieldName();
                 break;
            }
            case ___FeatureID_attributeOnly:{
                 oReturn = new Boolean(isAttributeOnly());
                 break;
            }
            case ___FeatureID_bexDescription:{
                 oReturn = getBexDescription();
                 break;
            }
            case ___FeatureID_referencingInfoObject:{
                 oReturn = new Boolean(isReferencingInfoObject());
                 break;
            }
            case ___FeatureID_cumulativeValue:{
                 oReturn = new Boolean(isCumulativeValue());
                 break;
            }
            case ___FeatureID_aggregation:{
                 oReturn = getAggregation();
                 break;
            }
            case ___FeatureID_exceptionalAggregation:{
                 oReturn = getExceptionalAggregation();
                 break;
            }
            case ___FeatureID_decimalPlaces:{
                 oReturn = getDecimalPlaces();
                 break;
            }
            case ___FeatureID_presentation:{
                 oReturn = getPresentation();
                 break;
            }
            case ___FeatureID_maxPrecision:{
                 oReturn = new Boolean(isMaxPrecision());
                 break;
            }
            case ___FeatureID_fixedCurrency:{
                 oReturn = getFixedCurrency();
                 break;
            }
            case ___FeatureID_lastChangedBy:{
                 oReturn = getLastChangedBy();
                 break;
            }
            case ___FeatureID_responsible:{
                 oReturn = getResponsible();
                 break;
            }
            case ___FeatureID_softwarePackage:{
                 oReturn = getSoftwarePackage();
                 break;
            }
            case ___FeatureID_dependsOn:{
                 // In the read-only state this is the UnmodifiableList wrap from getDependsOn.
                 oReturn = getDependsOn();
                 break;
            }
            case ___FeatureID_usedBy:{
                 oReturn = getUsedBy();
                 break;
            }
            case ___FeatureID_sendDataTo:{
                 oReturn = getSendDataTo();
                 break;
            }
            case ___FeatureID_receiveDataFrom:{
                 oReturn = getReceiveDataFrom();
                 break;
            }
            case ___FeatureID_displayedIn:{
                 oReturn = getDisplayedIn();
                 break;
            }
            case ___FeatureID_objectType:{
                 oReturn = getObjectType();
                 break;
            }
            case ___FeatureID_clientDependency:{
                 oReturn = getClientDependency();
                 break;
            }
            case ___FeatureID_constraint:{
                 oReturn = getConstraint();
                 break;
            }
            case ___FeatureID_importer:{
                 oReturn = getImporter();
                 break;
            }
            case ___FeatureID_namespace:{
                 oReturn = getNamespace();
                 break;
            }
            case ___FeatureID_ownedElement:{
                 oReturn = getOwnedElement();
                 break;
            }
            case ___FeatureID_feature:{
                 oReturn = getFeature();
                 break;
            }
            case ___FeatureID_referenceInfoObject:{
                 oReturn = getReferenceInfoObject();
                 break;
            }
            case ___FeatureID_dataType:{
                 oReturn = getDataType();
                 break;
            }
            case ___FeatureID_aggregationCharacteristic:{
                 oReturn = getAggregationCharacteristic();
                 break;
            }
            case ___FeatureID_currency:{
                 oReturn = getCurrency();
                 break;
            }
            case ___FeatureID____description:{
                 oReturn = get___Description();
                 break;
            }
            case ___FeatureID____qualifiedNameOfType:{
                 // Encoded back to the single-string form that refSetValue decodes.
                 oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                 break;
            }
            case ___FeatureID____deployUnit:{
                 oReturn = get___DeployUnit();
                 break;
            }
            default:
                throw new InvalidCallException( featureName , null, "refSetValue()");

        }

        return oReturn;
    }



    //
    // <code>refInvokeOperation</code>
    //
    public java.lang.Object refInvokeOperation(String requestedOperation, List args)
	throws RefException {
        // After the connection check, every request returns null, whatever the operation name or
        // arguments.
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }


    public void ___copy(IMMRInstance o) {
        // Base-class state is copied first, whatever the type of the source.
        super.___copy(o);
        // Attributes are copied only from an Amount source; any other source contributes just the
        // base state.
        if (o instanceof  com.sap.ip.bi.core.Amount) {
            if( __textShort == null )
                __textShort = new HashMap();
            // Clearing first makes the copy hold exactly the source's languages, so a language
            // that only this instance had is removed.
            __textShort.clear();
            __textShort.putAll(((com.sap.ip.bi.core.Amount)o).getTextShortAllLanguages());



            if( __textLong == null )
                __textLong = new HashMap();
            __textLong.clear();
            __textLong.putAll(((com.sap.ip.bi.core.Amount)o).getTextLongAllLanguages());



            // Enumeration and other reference values are shared with the source, not duplicated,
            // and each getter on the source runs that object's connection check.
            this.__tlogo = ((com.sap.ip.bi.core.Amount)o).getTlogo();


            this.__originalLanguage = ((com.sap.ip.bi.core.Amount)o).getOriginalLanguage();


            // Booleans and strings are copied straight from the source's getters without passing
            // through the setters, so no change tracking happens.
            this.__generated = ((com.sap.ip.bi.core.Amount)o).isGenerated();


            this.__contentRelease = ((com.sap.ip.bi.core.Amount)o).getContentRelease();


            this.__contentTimeStamp = ((com.sap.ip.bi.core.Amount)o).getContentTimeStamp();


            this.__componentBct = ((com.sap.ip.bi.core.Amount)o).getComponentBct();


            this.__lastChangeAt = ((com.sap.ip.bi.core.Amount)o).getLastChangeAt();


            this.__objectStatus = ((com.sap.ip.bi.core.Amount)o).getObjectStatus();


            this.__objectVersion = ((com.sap.ip.bi.core.Amount)o).getObjectVersion();


            this.__owner = ((com.sap.ip.bi.core.Amount)o).getOwner();


            this.__icon = ((com.sap.ip.bi.core.Amount)o).getIcon();


            this.__queryElementType = ((com.sap.ip.bi.core.Amount)o).getQueryElementType();


            this.__techname = ((com.sap.ip.bi.core.Amount)o).getTechname();


            this.__origin = ((com.sap.ip.bi.core.Amount)o).getOrigin();


            this.__name = ((com.sap.ip.bi.core.Amount)o).getName();


            this.__visibility = ((com.sap.ip.bi.core.Amount)o).getVisibility();


            this.__isAbstract = ((com.sap.ip.bi.core.Amount)o).isAbstract();


            this.__isPrivate = ((com.sap.ip.bi.core.Amount)o).isPrivate();


            this.__fieldName = ((com.sap.ip.bi.core.Amount)o).getFieldName();


            this.__attributeOnly = ((com.sap.ip.bi.core.Amount)o).isAttributeOnly();


            this.__bexDescription = ((com.sap.ip.bi.core.Amount)o).getBexDescription();


            this.__referencingInfoObject = ((com.sap.ip.bi.core.Amount)o).isReferencingInfoObject();


            this.__cumulativeValue = ((com.sap.ip.bi.core.Amount)o).isCumulativeValue();


            this.__aggregation = ((com.sap.ip.bi.core.Amount)o).getAggregation();


            this.__exceptionalAggregation = ((com.sap.ip.bi.core.Amount)o).getExceptionalAggregation();


            this.__decimalPlaces = ((com.sap.ip.bi.core.Amount)o).getDecimalPlaces();


            this.__presentation = ((com.sap.ip.bi.core.Amount)o).getPresentation();


            this.__maxPrecision = ((com.sap.ip.bi.core.Amount)o).isMaxPrecision();


            this.__fixedCurrency = ((com.sap.ip.bi.core.Amount)o).getFixedCurrency();

        }

   }

    /**
     * Deletes this instance together with its owned elements and features; the repository's
     * delete-running flag is set for the whole walk and cleared at the end.
     */
    public void refDelete(){
        ((Repository)get___Repository()).setRefDeleteRunning(true);

        // Objects to delete are gathered into this list first, and this instance is added last.
        List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;

        java.lang.Object text = refGetValue("textShort");
        ro = (text instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) text : null;
        if (ro != null)
            list.add(ro);
        // Stores null under the current connection language and sets STATE_CHANGED; texts in other
        // languages stay in the map.
        refSetValue("textShort", null);
        text = refGetValue("textLong");
        ro = (text instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) text : null;
        if (ro != null)
            list.add(ro);
        // Same for the long text: only the current language's entry is set to null.
        refSetValue("textLong", null);


        Collection c = null;

        // Owned elements are deleted along with this instance, while partners of its other
        // associations only lose their links to it.
        c = (Collection) refGetValue("ownedElement");
        i = c.iterator();
        while(i.hasNext()){
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null)
                list.add(ro);
        }

        // Elements of the feature list are gathered the same way as the owned elements.
        c = (Collection) refGetValue("feature");
        i = c.iterator();
        while(i.hasNext()){
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null)
                list.add(ro);
        }

        // Added last, so its children are deleted and unlinked before its own links are removed.
        list.add( this );
        i = list.iterator();
        while(i.hasNext()){
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null){
                // Skipping this instance avoids calling refDelete on it again; its links are
                // removed all the same by the next line.
                if( ! ro.equals(this))
                    ro.refDelete();
                get___Repository().removeAllLinks(ro);
            }
        }

        // After the links are gone, the class proxy drops the instance, and then the delete flag
        // set at the start is cleared.
        RefClass rcl = refClass();
        ((IRefClass)rcl).deleteInstance(this);

        ((Repository)get___Repository()).setRefDeleteRunning(false);

    }



    /**
     * Collects the live per-language maps under their feature names, plus the base-class
     * descriptions under "___description".
     */
    public Map get___AllTextsLanguageDependent() {
        Map map = new HashMap();

        map.put( "___description" , get___Descriptions());

        map.put( "textShort" , getTextShortAllLanguages());

        map.put( "textLong" , getTextLongAllLanguages());
        return map;
    }

    /**
     * Passes the new repository on to the enumeration-typed values that are repository instances;
     * values of other types are left untouched.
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
        if (__fixedCurrency instanceof IMMRInstance) {
            ((IMMRInstance) __fixedCurrency).set___Repository(repository);
        }
    }

   /**
    * After the base class clears its own transient state, the same call reaches each
    * enumeration-typed value that is a repository instance.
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
        if (__fixedCurrency instanceof IMMRInstance) {
            ((IMMRInstance) __fixedCurrency).clearTransientAttributes();
        }
    }

    /**
     * Snapshot of the scalar and enumeration attributes keyed by feature name; texts and
     * associations are not included, booleans are boxed, and each getter runs the connection
     * check.
     */
    public Map get___AttributesValues() {
        Map map = new HashMap();

        map.put( "tlogo" , getTlogo());

        map.put( "originalLanguage" , getOriginalLanguage());

        map.put( "generated" , new Boolean(isGenerated()));

        map.put( "contentRelease" , getContentRelease());

        map.put( "contentTimeStamp" , getContentTimeStamp());

        map.put( "componentBCT" , getComponentBct());

        map.put( "lastChangeAt" , getLastChangeAt());

        map.put( "objectStatus" , getObjectStatus());

        map.put( "objectVersion" , getObjectVersion());

        map.put( "owner" , getOwner());

        map.put( "icon" , getIcon());

        map.put( "queryElementType" , getQueryElementType());

        map.put( "techname" , getTechname());

        map.put( "origin" , getOrigin());

        map.put( "name" , getName());

        map.put( "visibility" , getVisibility());

        map.put( "isAbstract" , new Boolean(isAbstract()));

        map.put( "isPrivate" , new Boolean(isPrivate()));

        map.put( "fieldName" , getFieldName());

        map.put( "attributeOnly" , new Boolean(isAttributeOnly()));

        map.put( "bexDescription" , getBexDescription());

        map.put( "referencingInfoObject" , new Boolean(isReferencingInfoObject()));

        map.put( "cumulativeValue" , new Boolean(isCumulativeValue()));

        map.put( "aggregation" , getAggregation());

        map.put( "exceptionalAggregation" , getExceptionalAggregation());

        map.put( "decimalPlaces" , getDecimalPlaces());

        map.put( "presentation" , getPresentation());

        map.put( "maxPrecision" , new Boolean(isMaxPrecision()));

        map.put( "fixedCurrency" , getFixedCurrency());
        return map;
    }

    /**
     * Adds the names of every association end and of the enumeration-typed attributes; string,
     * boolean, Integer and text attributes are not added.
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
        transientFields.add("bexDescription");
        transientFields.add("referenceInfoObject");
        transientFields.add("dataType");
        transientFields.add("aggregation");
        transientFields.add("exceptionalAggregation");
        transientFields.add("aggregationCharacteristic");
        transientFields.add("fixedCurrency");
        transientFields.add("currency");
    }


}
