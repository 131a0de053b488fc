package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.AggregationKind;
import com.sap.ip.bi.core.BaseCharacteristic;
import com.sap.ip.bi.core.BexDescriptionKind;
import com.sap.ip.bi.core.ExceptionalAggregationKind;
import com.sap.ip.bi.core.InfoObject;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.datatypes.ElementaryDataType;
import com.sap.ip.bi.softwaredeployment.SoftwarePackage;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Repository-backed model object for bi.core.Date. Plain attributes live in fields, and texts live
 * in per-language maps keyed by the connection locale's language. Association ends are read from
 * and written to the repository's associations container. Nearly every accessor first asserts an
 * open connection, and the public setters return silently when the state is read-only.
 */
public class Date 
	extends RefObject 
	implements java.io.Serializable,com.sap.ip.mmr.IMMRInstance,com.sap.ip.bi.core.Date
{
  //Class Varibale
  static final long serialVersionUID = 2122702;

/******************************************************************************
* JMI structural feature set: Default constructor
******************************************************************************/
  public Date()
    {__init();}

/******************************************************************************
* JMI structural feature set: Repository 
******************************************************************************/
  public Date(com.sap.ip.mmr.IRepository ref)
    {super(ref); __init();}

/******************************************************************************
* JMI structural feature set: Attributes
******************************************************************************/

  protected java.util.Map __textShort = new java.util.HashMap();
  
  /*
   * @see com.sap.ip.bi.core.Date
   */
  public String getTextShort()
  {
  	//check, if the repository connection is open
  	assertConnectionOpen("___createInstance(...)");
	
	if (get___Repository() != null) {
		//lazy read of the texts
		  String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();  
		  String desc = (String)__textShort.get(langu);
		  if (desc == null){
			  // Texts are fetched only when the current language has no cached value. A null
			  // stored for that language counts as not loaded, so the repository is queried again
			  // on every call until a textShort entry is found.
			  java.util.Map map = get___Repository().selectTexts(this.getMmrId(),langu);
              java.util.Iterator iter = map.keySet().iterator();
              while (iter.hasNext()){
            	  String atrName =(String)iter.next(); 
            	  String txt = (String)map.get(atrName);
            	  // The textShort entry alone becomes the returned text and the cached value.
            	  // getTextLong follows the same rule for the long text.
            	  if (atrName.compareTo("textShort") == 0){
            		  desc = txt;
                	  __textShort.put(langu, desc);
            	  }
            	  // Every returned entry goes through refSetValue. A name missing from the feature
            	  // map throws InvalidCallException, and a textShort or textLong entry is stored
            	  // under the current language and marks the object changed, even though this is a
            	  // read.
            	  refSetValue(atrName,txt);
                  }
		  }
		  // Null when the repository returned no textShort entry. Nothing is cached then, so
		  // the next call queries again.
		  return desc;
	  }	
	return null;  	
  }
  
  /*
   * @see com.sap.ip.bi.core.Date
   */
  public java.util.Map getTextShortAllLanguages()
    throws javax.jmi.reflect.JmiException
  {
    // Returns the field itself, not a copy. Changes made through it skip the connection check, the
    // read-only check and change tracking. refGetValue and get___AllTextsLanguageDependent hand
    // out the same map.
    return __textShort;
  }
  
  public java.util.Map get__textShort(){
	  return this.__textShort;
  }

  public void set__textShort(java.util.Map data){
	  // Merges into the existing map. Languages absent from data keep their text, and a null
	  // argument is ignored.
	  if (data != null) __textShort.putAll(data);
  }
  
  /*
   * @see com.sap.ip.bi.core.Date
   */
  public void setTextShort(String newValue)
  {
  	//check, if the repository connection is open
  	assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	// Guards against the field having been set to null, since it is not final.
	if (__textShort == null)
		{__textShort = new java.util.HashMap();}
	
	//Store the text  
	if (get___Repository() != null){
		// Without a repository there is no language key. Nothing is stored and the state is left
		// as it was.
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(); 
		__textShort.put(langu, newValue);
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	}
	// Runs even when no repository was present and nothing was stored.
	add___AttributeNamesChanged("textShort");
  }
  protected java.util.Map __textLong = new java.util.HashMap();
  public String getTextLong()
  {
  	//check, if the repository connection is open
  	assertConnectionOpen("___createInstance(...)");
	
	if (get___Repository() != null) {
		//lazy read of the texts
		  String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();  
		  String desc = (String)__textLong.get(langu);
		  if (desc == null){
			  // Same lazy loading as the short text, including the refSetValue side effects for
			  // each returned entry.
			  java.util.Map map = get___Repository().selectTexts(this.getMmrId(),langu);
              java.util.Iterator iter = map.keySet().iterator();
              while (iter.hasNext()){
            	  String atrName =(String)iter.next(); 
            	  String txt = (String)map.get(atrName);
            	  // The long text is taken from the textLong entry.
            	  if (atrName.compareTo("textLong") == 0){
            		  desc = txt;
                	  __textLong.put(langu, desc);
            	  }
            	  refSetValue(atrName,txt);
                  }
		  }
		  return desc;
	  }	
	return null;  	
  }
    
  public java.util.Map getTextLongAllLanguages()
    throws javax.jmi.reflect.JmiException
  {
    // The same live-map rule as getTextShortAllLanguages applies.
    return __textLong;
  }
  
  public java.util.Map get__textLong(){
	  return this.__textLong;
  }

  public void set__textLong(java.util.Map data){
	  // Merges like set__textShort; a null argument is ignored.
	  if (data != null) __textLong.putAll(data);
  }
    
  public void setTextLong(String newValue)
  {
  	//check, if the repository connection is open
  	assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	if (__textLong == null)
		{__textLong = new java.util.HashMap();}
	
	//Store the text  
	if (get___Repository() != null){
		// With no repository nothing is stored, but the name below is still recorded as changed.
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(); 
		__textLong.put(langu, newValue);
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	}
	add___AttributeNamesChanged("textLong");
  }
    
  protected com.sap.ip.bi.core.TlogoKind __tlogo;
  public com.sap.ip.bi.core.TlogoKind getTlogo()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__tlogo;
  }
  public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__tlogo=newValue;
	// The state is set to changed even when the new value equals the old one. The same pattern
	// holds for every attribute setter below.
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("tlogo");
  }    
  
  /** This method sets a literal value to the attribute
      tlogo 
   * 
   */
  public void set__tlogo(String value)
  {     
  // Literal setter: no connection check, no read-only check and no change tracking. get__tlogo
  // returns the toString form of the stored value.
  this.__tlogo =  com.sap.ip.bi.core.TlogoKindEnum.forName(value);
  }
  /** This method returns a string representing the value of the attribut
      tlogo
  */
  public String get__tlogo()
  {         if (__tlogo == null) return null;
      // An unset value yields null instead of a string.
      return this.__tlogo.toString();
  }

  protected String __originalLanguage = null;
  
  public String getOriginalLanguage()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__originalLanguage;
  }   
  public void setOriginalLanguage(String newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__originalLanguage=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("originalLanguage");
  }
  protected boolean __generated = false;
  public boolean isGenerated()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__generated;
  }
  public void setGenerated(boolean newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__generated=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("generated");
  }
  protected String __contentRelease = null;
  public String getContentRelease()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__contentRelease;
  }
  public void setContentRelease(String newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__contentRelease=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("contentRelease");
  }
  protected String __contentTimeStamp = null;
  public String getContentTimeStamp()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__contentTimeStamp;
  }
  public void setContentTimeStamp(String newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__contentTimeStamp=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("contentTimeStamp");
  }
  protected String __componentBct = null;
  
  public String getComponentBct()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__componentBct;
  }
  public void setComponentBct(String newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__componentBct=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	// The change name uses componentBCT, matching the feature map key rather than the field name.
	this.add___AttributeNamesChanged("componentBCT");
  }
  protected String __lastChangeAt = null;

  /** Getter for attribute lastChangeAt 
   * */
  public String getLastChangeAt()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__lastChangeAt;
  }
  /** Setter for attribute lastChangeAt 
   * */
  public void setLastChangeAt(String newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__lastChangeAt=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("lastChangeAt");
  }

  protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
  protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
  public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__objectStatus;
  }
  public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__objectStatus=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("objectStatus");
  }    
  
  /** This method sets a literal value to the attribute
      objectStatus 
   * 
   */
  public void set__objectStatus(String value)
  {     
  // Like set__tlogo, this bypasses the connection check, the read-only check and the state change.
  this.__objectStatus =  com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
  }
  /** This method returns a string representing the value of the attribut
      objectStatus
  */
  public String get__objectStatus()
  {         if (__objectStatus == null) return null;
      return this.__objectStatus.toString();
  }

  public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__objectVersion;
  }
  public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__objectVersion=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("objectVersion");
  }    
  
  /** This method sets a literal value to the attribute
      objectVersion 
   * 
   */
  public void set__objectVersion(String value)
  {     
  this.__objectVersion =  com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
  }
  /** This method returns a string representing the value of the attribut
      objectVersion
  */
  public String get__objectVersion()
  {         if (__objectVersion == null) return null;
      return this.__objectVersion.toString();
  }

  protected String __owner = null;
  public String getOwner()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__owner;
  }
  public void setOwner(String newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__owner=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("owner");
  }
  protected String __icon = null;
  public String getIcon()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__icon;
  }
  public void setIcon(String newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__icon=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("icon");
  }
  protected String __queryElementType = null;
  public String getQueryElementType()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__queryElementType;
  }
  public void setQueryElementType(String newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__queryElementType=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("queryElementType");
  }
  protected String __techname = null;
  public String getTechname()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__techname;
  }
  public void setTechname(String newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__techname=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("techname");
  }
  protected com.sap.ip.bi.core.OriginKind __origin = null;
  public com.sap.ip.bi.core.OriginKind getOrigin()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__origin;
  }
  public void setOrigin(com.sap.ip.bi.core.OriginKind newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__origin=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("origin");
  }    
  
  /** This method sets a literal value to the attribute
      origin 
   * 
   */
  public void set__origin(String value)
  {     
  this.__origin =  com.sap.ip.bi.core.OriginKindEnum.forName(value);
  }
  /** This method returns a string representing the value of the attribut
      origin
  */
  public String get__origin()
  {         if (__origin == null) return null;
      return this.__origin.toString();
  }

/******************************************************************************
* JMI CWM feature set: Attributes
******************************************************************************/


  protected  String __name = null;
  protected  org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
  
  /**
  * @see com.sap.ip.bi.core.Date
  */
  public String getName()
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");  	  	
	return this.__name;
  }
    
  /**
  * @see com.sap.ip.bi.core.Date
  */
  public void setName(String newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__name=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("name");
  }
	/**
	 * Returns the raw field without the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific(){
	  return this.__name;
  }
  /**
  * @see com.sap.ip.bi.core.Date
  */
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
	{
	  //check, if the repository connection is open
	  this.assertConnectionOpen("___createInstance(...)");
	  return this.__visibility;
	}

	/**
	* @see com.sap.ip.bi.core.Date
	*/
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue)
	{
	  //check, if the repository connection is open
	  this.assertConnectionOpen("___createInstance(...)");
	
	  //Check, if the object is read only -> cancel the operation
	  if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		  {return;}
	
	  //Store the new value
	  this.__visibility=newValue;
	  this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  this.add___AttributeNamesChanged("visibility");
	}    
	
	/** This method sets a literal value to the attribute
		visibility 
	 * 
	 */
	public void set__visibility(String value)
	{     
	// Literal setter with the same bypasses as the other set__ methods.
	this.__visibility =  org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}
	/** This method returns a string representing the value of the attribut
		visibility
	*/
	public String get__visibility()
	{         if (__visibility == null) return null;
	    return this.__visibility.toString();
	}

  /** Stores the value of attribute isAbstract */
  protected boolean __isAbstract = false;
  /**
  * @see com.sap.ip.bi.core.Date
  */
  public boolean isAbstract()
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");  	  	
	return this.__isAbstract;
  }
    
  /**
  * @see com.sap.ip.bi.core.Date
  */
  public void setAbstract(boolean newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__isAbstract=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("isAbstract");
  }
  /** Stores the value of attribute isPrivate */
  protected boolean __isPrivate = false;
  /**
  * @see com.sap.ip.bi.core.Date
  */
  public boolean isPrivate()
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");  	  	
	return this.__isPrivate;
  }
    
  /**
  * @see com.sap.ip.bi.core.Date
  */
  public void setPrivate(boolean newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__isPrivate=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("isPrivate");
  }

/******************************************************************************
* JMI com.sap.ip.bi.core feature set: Attributes
******************************************************************************/

  protected String __fieldName = null;
  public String getFieldName()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__fieldName;
  }
  public void setFieldName(String newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__fieldName=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("fieldName");
  }
  protected boolean __attributeOnly = false;
  public boolean isAttributeOnly()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__attributeOnly;
  }
  public void setAttributeOnly(boolean newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__attributeOnly=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("attributeOnly");
  }
  protected com.sap.ip.bi.core.BexDescriptionKind __bexDescription = null;
  public com.sap.ip.bi.core.BexDescriptionKind getBexDescription()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__bexDescription;
  }
  public void setBexDescription(com.sap.ip.bi.core.BexDescriptionKind newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__bexDescription=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("bexDescription");
  }    
  
  /** This method sets a literal value to the attribute
      bexDescription 
   * 
   */
  public void set__bexDescription(String value)
  {     
  this.__bexDescription =  com.sap.ip.bi.core.BexDescriptionKindEnum.forName(value);
  }
  /** This method returns a string representing the value of the attribut
      bexDescription
  */
  public String get__bexDescription()
  {         if (__bexDescription == null) return null;
      return this.__bexDescription.toString();
  }

  protected boolean __referencingInfoObject = false;
  public boolean isReferencingInfoObject()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__referencingInfoObject;
  }
  public void setReferencingInfoObject(boolean newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__referencingInfoObject=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("referencingInfoObject");
  }
  protected boolean __cumulativeValue = false;
  protected com.sap.ip.bi.core.AggregationKind __aggregation;
  protected com.sap.ip.bi.core.ExceptionalAggregationKind __exceptionalAggregation;
  public boolean isCumulativeValue()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__cumulativeValue;
  }
  public void setCumulativeValue(boolean newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__cumulativeValue=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("cumulativeValue");
  }
  public com.sap.ip.bi.core.AggregationKind getAggregation()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__aggregation;
  }
  public void setAggregation(com.sap.ip.bi.core.AggregationKind newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__aggregation=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("aggregation");
  }    
  
  /** This method sets a literal value to the attribute
      aggregation 
   * 
   */
  public void set__aggregation(String value)
  {     
  this.__aggregation =  com.sap.ip.bi.core.AggregationKindEnum.forName(value);
  }
  /** This method returns a string representing the value of the attribut
      aggregation
  */
  public String get__aggregation()
  {         if (__aggregation == null) return null;
      return this.__aggregation.toString();
  }

  public com.sap.ip.bi.core.ExceptionalAggregationKind getExceptionalAggregation()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__exceptionalAggregation;
  }
  public void setExceptionalAggregation(com.sap.ip.bi.core.ExceptionalAggregationKind newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__exceptionalAggregation=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("exceptionalAggregation");
  }    
  
  /** This method sets a literal value to the attribute
      exceptionalAggregation 
   * 
   */
  public void set__exceptionalAggregation(String value)
  {     
  this.__exceptionalAggregation =  com.sap.ip.bi.core.ExceptionalAggregationKindEnum.forName(value);
  }
  /** This method returns a string representing the value of the attribut
      exceptionalAggregation
  */
  public String get__exceptionalAggregation()
  {         if (__exceptionalAggregation == null) return null;
      return this.__exceptionalAggregation.toString();
  }

  protected java.lang.Integer __decimalPlaces = null;

  public java.lang.Integer getDecimalPlaces()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__decimalPlaces;
  }
  public void setDecimalPlaces(java.lang.Integer newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__decimalPlaces=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("decimalPlaces");
  }
  protected String __presentation = null;

  public String getPresentation()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__presentation;
  }
  public void setPresentation(String newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__presentation=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("presentation");
  }
  
  protected boolean __maxPrecision = false;
  public boolean isMaxPrecision()
  {
	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	return this.__maxPrecision;
  }
  
  public void setMaxPrecision(boolean newValue)
  {
  	//check, if the repository connection is open
	this.assertConnectionOpen("___createInstance(...)");
	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
	
	//Store the new value
	this.__maxPrecision=newValue;
	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("maxPrecision");
  }

/******************************************************************************
* JMI structural feature set: Association end accessors
******************************************************************************/

  /** Implementation of the accessor for the association end lastChangedBy */
  public com.sap.ip.bi.businessinformation.User getLastChangedBy()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getLastChangedBy");
  	
  	//Read out the entire second linked role
  	List l = this.get___Repository().getAssociationsContainer().
  		querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
  		
	//Return the proper parameter
	java.lang.Object obj = null;
	// Only the first linked element is returned. Further links are ignored, and a null or empty
	// list yields null.
	if (l != null && l.size() > 0) {obj = l.iterator().next();}
	return (com.sap.ip.bi.businessinformation.User)obj;
  }
  /** Implementation of the reference setter for the association end lastChangedBy */
  public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("setLastChangedBy");  	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
 	
 	//Change the link
 	this.get___Repository().
 		getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
  }    

  /** Implementation of the accessor for the association end responsible */
  public com.sap.ip.bi.businessinformation.User getResponsible()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getResponsible");
  	
  	//Read out the entire second linked role
  	List l = this.get___Repository().getAssociationsContainer().
  		querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
  		
	//Return the proper parameter
	java.lang.Object obj = null;
	if (l != null && l.size() > 0) {obj = l.iterator().next();}
	return (com.sap.ip.bi.businessinformation.User)obj;
  }
  /** Implementation of the reference setter for the association end responsible */
  public void setResponsible(com.sap.ip.bi.businessinformation.User newValue)
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("setResponsible");  	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
 	
 	//Change the link
 	this.get___Repository().
 		getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
  }    

  /** Implementation of the accessor for the association end softwarePackage */
  public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getSoftwarePackage");
  	
  	//Read out the entire second linked role
  	List l = this.get___Repository().getAssociationsContainer().
  		querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
  		
	//Return the proper parameter
	java.lang.Object obj = null;
	if (l != null && l.size() > 0) {obj = l.iterator().next();}
	return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)obj;
  }
  /** Implementation of the reference setter for the association end softwarePackage */
  public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("setSoftwarePackage");  	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
 	
 	//Change the link
 	this.get___Repository().
 		getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
  }    

  /** Implementation of the accessor for the association end dependsOn */
  public java.util.Collection getDependsOn()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getDependsOn");  	
	
 	//First get the list of linked elements
	List l = this.get___Repository().getAssociationsContainer().
		querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
  	//Test, if the object is only read -> a UnmodifiableList is returned	
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())){return new com.sap.ip.mmr.foundation.UnmodifiableList(l);} else {return l;}
  }

  /** Implementation of the accessor for the association end usedBy */
  public java.util.Collection getUsedBy()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getUsedBy");  	
	
 	//First get the list of linked elements
	List l = this.get___Repository().getAssociationsContainer().
		queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
  	//Test, if the object is only read -> a UnmodifiableList is returned	
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())){return new com.sap.ip.mmr.foundation.UnmodifiableList(l);} else {return l;}
  }

  /** Implementation of the accessor for the association end sendDataTo */
  public java.util.Collection getSendDataTo()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getSendDataTo");  	
	
 	//First get the list of linked elements
	List l = this.get___Repository().getAssociationsContainer().
		querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
  	//Test, if the object is only read -> a UnmodifiableList is returned	
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())){return new com.sap.ip.mmr.foundation.UnmodifiableList(l);} else {return l;}
  }

  /** Implementation of the accessor for the association end receiveDataFrom */
  public java.util.Collection getReceiveDataFrom()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getReceiveDataFrom");  	
	
 	//First get the list of linked elements
	List l = this.get___Repository().getAssociationsContainer().
		queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
  	//Test, if the object is only read -> a UnmodifiableList is returned	
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())){return new com.sap.ip.mmr.foundation.UnmodifiableList(l);} else {return l;}
  }

  /** Implementation of the accessor for the association end displayedIn */
  public java.util.Collection getDisplayedIn()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getDisplayedIn");  	
	
 	//First get the list of linked elements
	List l = this.get___Repository().getAssociationsContainer().
		queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
  	//Test, if the object is only read -> a UnmodifiableList is returned	
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())){return new com.sap.ip.mmr.foundation.UnmodifiableList(l);} else {return l;}
  }

  /** Implementation of the accessor for the association end objectType */
  public com.sap.ip.bi.core.TlogoObjectType getObjectType()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getObjectType");
  	
  	//Read out the entire second linked role
  	List l = this.get___Repository().getAssociationsContainer().
  		querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
  		
	//Return the proper parameter
	java.lang.Object obj = null;
	if (l != null && l.size() > 0) {obj = l.iterator().next();}
	return (com.sap.ip.bi.core.TlogoObjectType)obj;
  }
  /** Implementation of the reference setter for the association end objectType */
  public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue)
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("setObjectType");  	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
 	
 	//Change the link
 	this.get___Repository().
 		getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
  }    

  /** Implementation of the accessor for the association end clientDependency */
  public java.util.Collection getClientDependency()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getClientDependency");  	
	
 	//First get the list of linked elements
	List l = this.get___Repository().getAssociationsContainer().
		queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
  	//Test, if the object is only read -> a UnmodifiableList is returned	
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())){return new com.sap.ip.mmr.foundation.UnmodifiableList(l);} else {return l;}
  }

  /** Implementation of the accessor for the association end constraint */
  public java.util.Collection getConstraint()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getConstraint");  	
	
 	//First get the list of linked elements
	List l = this.get___Repository().getAssociationsContainer().
		queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
  	//Test, if the object is only read -> a UnmodifiableList is returned	
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())){return new com.sap.ip.mmr.foundation.UnmodifiableList(l);} else {return l;}
  }

  /** Implementation of the accessor for the association end importer */
  public java.util.Collection getImporter()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getImporter");  	
	
 	//First get the list of linked elements
	List l = this.get___Repository().getAssociationsContainer().
		queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
  	//Test, if the object is only read -> a UnmodifiableList is returned	
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())){return new com.sap.ip.mmr.foundation.UnmodifiableList(l);} else {return l;}
  }

  /** Implementation of the accessor for the association end namespace */
  public org.omg.cwm.objectmodel.core.Namespace getNamespace()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getNamespace");
  	
  	//Read out the entire first linked role
  	List l = this.get___Repository().getAssociationsContainer().
  		queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
  		
	//Return the proper parameter
	java.lang.Object obj = null;
	// This end is read with queryFirstEnd, and setNamespace passes this object before the new
	// value. ownedElement reads the same association ID through querySecondEnd.
	if (l != null && l.size() > 0) {obj = l.iterator().next();}
	return (org.omg.cwm.objectmodel.core.Namespace)obj;
  }
  /** Implementation of the reference setter for the association end namespace */
  public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("setNamespace");  	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
 	
 	//Change the link
 	this.get___Repository().
 		getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
  }    

  /** Implementation of the accessor for the association end ownedElement */
  public java.util.Collection getOwnedElement()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getOwnedElement");  	
	
 	//First get the list of linked elements
	List l = this.get___Repository().getAssociationsContainer().
		querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
  	//Test, if the object is only read -> a UnmodifiableList is returned	
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())){return new com.sap.ip.mmr.foundation.UnmodifiableList(l);} else {return l;}
  }

  /** Implementation of the accessor for the association end feature */
  public List getFeature()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getFeature");  	
	
 	//First get the list of linked elements
	List l = this.get___Repository().getAssociationsContainer().
		queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
  	//Test, if the object is only read -> a UnmodifiableList is returned	
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())){return new com.sap.ip.mmr.foundation.UnmodifiableList(l);} else {return l;}
  }

  /** Implementation of the accessor for the association end referenceInfoObject */
  public com.sap.ip.bi.core.InfoObject getReferenceInfoObject()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getReferenceInfoObject");
  	
  	//Read out the entire first linked role
  	List l = this.get___Repository().getAssociationsContainer().
  		queryFirstEnd("A3AFA898E1A2B0AC367FF640A45A6238",this);
  		
	//Return the proper parameter
	java.lang.Object obj = null;
	// Like namespace, this end is read with queryFirstEnd, and its setter passes this object
	// first.
	if (l != null && l.size() > 0) {obj = l.iterator().next();}
	return (com.sap.ip.bi.core.InfoObject)obj;
  }
  /** Implementation of the reference setter for the association end referenceInfoObject */
  public void setReferenceInfoObject(com.sap.ip.bi.core.InfoObject newValue)
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("setReferenceInfoObject");  	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
 	
 	//Change the link
 	this.get___Repository().
 		getAssociationsContainer().refAddLink("A3AFA898E1A2B0AC367FF640A45A6238",this,newValue);
  }    

  /** Implementation of the accessor for the association end dataType */
  public com.sap.ip.bi.datatypes.ElementaryDataType getDataType()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getDataType");
  	
  	//Read out the entire second linked role
  	List l = this.get___Repository().getAssociationsContainer().
  		querySecondEnd("B8817DBA-A564-44CC-1918-843D7D90",this);
  		
	//Return the proper parameter
	java.lang.Object obj = null;
	// Same first-element rule as getLastChangedBy.
	if (l != null && l.size() > 0) {obj = l.iterator().next();}
	return (com.sap.ip.bi.datatypes.ElementaryDataType)obj;
  }
  /** Implementation of the reference setter for the association end dataType */
  public void setDataType(com.sap.ip.bi.datatypes.ElementaryDataType newValue)
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("setDataType");  	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
 	
 	//Change the link
 	this.get___Repository().
 		getAssociationsContainer().refAddLink("B8817DBA-A564-44CC-1918-843D7D90",newValue,this);
  }    

  /** Implementation of the accessor for the association end aggregationCharacteristic */
  public com.sap.ip.bi.core.BaseCharacteristic getAggregationCharacteristic()
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("getAggregationCharacteristic");
  	
  	//Read out the entire second linked role
  	List l = this.get___Repository().getAssociationsContainer().
  		querySecondEnd("4368FC69-C90B-DD4D-7004-2D773CD1",this);
  		
	//Return the proper parameter
	java.lang.Object obj = null;
	if (l != null && l.size() > 0) {obj = l.iterator().next();}
	return (com.sap.ip.bi.core.BaseCharacteristic)obj;
  }
  /** Implementation of the reference setter for the association end aggregationCharacteristic */
  public void setAggregationCharacteristic(com.sap.ip.bi.core.BaseCharacteristic newValue)
  {
  	//check, if the repository connection is open
  	this.assertConnectionOpen("setAggregationCharacteristic");  	
	//Check, if the object is read only -> cancel the operation
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{return;}
 	
 	//Change the link
 	this.get___Repository().
 		getAssociationsContainer().refAddLink("4368FC69-C90B-DD4D-7004-2D773CD1",newValue,this);
  }    

/******************************************************************************
* JMI structural feature set: Constructor of class
******************************************************************************/
  public Date(com.sap.ip.mmr.IRepository ref, String __textShort, String __textLong, com.sap.ip.bi.core.TlogoKind __tlogo, String __originalLanguage, boolean __generated, String __contentRelease, String __contentTimeStamp, String __componentBCT, String __lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind __objectStatus, com.sap.ip.bi.core.ObjectVersionKind __objectVersion, String __owner, String __icon, String __queryElementType, String __techname, com.sap.ip.bi.core.OriginKind __origin, String __name, org.omg.cwm.objectmodel.core.VisibilityKind __visibility, boolean __isAbstract, boolean __isPrivate, String __fieldName, boolean __attributeOnly, com.sap.ip.bi.core.BexDescriptionKind __bexDescription, boolean __referencingInfoObject, boolean __cumulativeValue, com.sap.ip.bi.core.AggregationKind __aggregation, com.sap.ip.bi.core.ExceptionalAggregationKind __exceptionalAggregation, java.lang.Integer __decimalPlaces, String __presentation, boolean __maxPrecision)
  {
  	// The repository must be set before the texts are stored. The next lines take the language
  	// from get___Repository() with no null check, unlike getTextShort.
  	super(ref);
  	//Init the meta object information
  	this.__init();
	
	//Store the texts for the language of the connection
	this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),__textShort);
   	// A null text is stored as a null value under the language key. getTextShort and getTextLong
   	// treat that as not loaded and query the repository.
   	this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),__textLong);
  
	//Set all attributes
	this.__tlogo = __tlogo;
	// Kind values that are repository instances are attached to this object as composite. The same
	// eight kind fields are handled in set___Repository and clearTransientAttributes.
	if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)__tlogo).set___ImmediateComposite(this);
	// The constructor writes fields directly, so no read-only check, state change or changed-name
	// record happens here.
	this.__originalLanguage = __originalLanguage;
	this.__generated = __generated;
	this.__contentRelease = __contentRelease;
	this.__contentTimeStamp = __contentTimeStamp;
	this.__componentBct = __componentBCT;
	this.__lastChangeAt = __lastChangeAt;
	this.__objectStatus = __objectStatus;
	if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)__objectStatus).set___ImmediateComposite(this);
	this.__objectVersion = __objectVersion;
	if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)__objectVersion).set___ImmediateComposite(this);
	this.__owner = __owner;
	this.__icon = __icon;
	this.__queryElementType = __queryElementType;
	this.__techname = __techname;
	this.__origin = __origin;
	if (__origin instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)__origin).set___ImmediateComposite(this);
	this.__name = __name;
	this.__visibility = __visibility;
	if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)__visibility).set___ImmediateComposite(this);
	this.__isAbstract = __isAbstract;
	this.__isPrivate = __isPrivate;
	this.__fieldName = __fieldName;
	this.__attributeOnly = __attributeOnly;
	this.__bexDescription = __bexDescription;
	if (__bexDescription instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)__bexDescription).set___ImmediateComposite(this);
	this.__referencingInfoObject = __referencingInfoObject;
	this.__cumulativeValue = __cumulativeValue;
	this.__aggregation = __aggregation;
	if (__aggregation instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)__aggregation).set___ImmediateComposite(this);
	this.__exceptionalAggregation = __exceptionalAggregation;
	if (__exceptionalAggregation instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)__exceptionalAggregation).set___ImmediateComposite(this);
	this.__decimalPlaces = __decimalPlaces;
	this.__presentation = __presentation;
	this.__maxPrecision = __maxPrecision;
  }

/******************************************************************************
* JMI structural feature set: Set all meta object information
******************************************************************************/
  private void __init()
  {
  	//The generator version for genaration
	this.___generatorVersion = "2.4.0";
    
	//Init name of the type and the meta object id
	this.___qualifiedNameOfType = new String[] {"bi","core","Date"};
	// Fixed for this class. set___MofIdMetaObject ignores its argument, so this value cannot be
	// replaced from outside.
	this.___mofIdMetaObject = "DF1093DE-6ECE-FCB2-43CD-33249B42";
    
	//Name of the immediate package
	this.___qualifiedNameImmediatePackage = new String[] {"bi","core"};
                 }

/******************************************************************************
* Clones the object into a new instance with the same MMR id
******************************************************************************/
  public com.sap.ip.mmr.IMMRInstance ___clone()
  {
  	//clone implementation
	com.sap.ip.mmr.IMMRInstance mmri = new Date(this.get___Repository());
	// The clone carries the source's MMR id. Attribute values are filled in by ___copy only after
	// the id is set.
	mmri.setMmrId(this.getMmrId());
	mmri.___copy(this);
	return mmri;
  }

/******************************************************************************
* com.sap.ip.bi.core.Date: calculated constraint violations
******************************************************************************/
  public boolean throwsConstraintViolations(){return true;};

/******************************************************************************
* MOFID setter for the meta object; the value is ignored
******************************************************************************/
public void set___MofIdMetaObject (String __mofIdMetaObject){}

  /*
   * Static map that will store the attribute feature ids
   */
  private static transient java.util.Map ___mapFeatureId = null;

  /**
  * Constants to store the Feature-IDs
  */

  public static final int ___FeatureID_textShort = 0;
  /**
   * IDs 0 to 29 are attributes, starting with textShort at 0. They serve as case labels in
   * refSetValue and refGetValue, so every value must stay distinct.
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
  public static final int ___FeatureID_cumulativeValue = 24;
  public static final int ___FeatureID_aggregation = 25;
  public static final int ___FeatureID_exceptionalAggregation = 26;
  public static final int ___FeatureID_decimalPlaces = 27;
  public static final int ___FeatureID_presentation = 28;
  public static final int ___FeatureID_maxPrecision = 29;

  /**
   * Association end IDs run from 30 to 47. Each one has a case in refSetValue and in refGetValue.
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

  /**
   * IDs 48 to 50 are repository-level features. Their cases call the ___Description,
   * ___QualifiedNameOfType and ___DeployUnit accessors.
   */
  public static final int ___FeatureID____description = 48;
  public static final int ___FeatureID____qualifiedNameOfType = 49;
  public static final int ___FeatureID____deployUnit = 50;

  /**
  * Precalculates the feature ids of all attributes and associations for the
  * get and set() operations in the meta model facilities. Will be called by
  * refSetValue and refGetValue
  */
  public void initFeatureConstants()
  {
  	//Do something only in the first call
  	if(___mapFeatureId == null)
		{
		// The map is static, so it is built once and shared by all instances; later calls return
		// at once. Its keys are the names accepted by refGetValue and refSetValue.
		___mapFeatureId = new java.util.HashMap();
		___mapFeatureId.put("textShort",new java.lang.Integer(___FeatureID_textShort));
		// Alias for the whole language map. It maps to the same ID as textShort, and only
		// refGetValue tells the two apart.
		___mapFeatureId.put("textShortAllLanguages",new java.lang.Integer(___FeatureID_textShort));
		___mapFeatureId.put("textLong",new java.lang.Integer(___FeatureID_textLong));
		// Alias for the long-text language map, sharing the textLong ID.
		___mapFeatureId.put("textLongAllLanguages",new java.lang.Integer(___FeatureID_textLong));
		___mapFeatureId.put("tlogo",new java.lang.Integer(___FeatureID_tlogo));
		___mapFeatureId.put("originalLanguage",new java.lang.Integer(___FeatureID_originalLanguage));
		___mapFeatureId.put("generated",new java.lang.Integer(___FeatureID_generated));
		___mapFeatureId.put("contentRelease",new java.lang.Integer(___FeatureID_contentRelease));
		___mapFeatureId.put("contentTimeStamp",new java.lang.Integer(___FeatureID_contentTimeStamp));
		// The key is spelled componentBCT while the field and getter use componentBct.
		// setComponentBct and get___AttributesValues use the same spelling as this key.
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
		___mapFeatureId.put("___description",new java.lang.Integer(___FeatureID____description));
		___mapFeatureId.put("___qualifiedNameOfType",new java.lang.Integer(___FeatureID____qualifiedNameOfType));
		___mapFeatureId.put("___deployUnit",new java.lang.Integer(___FeatureID____deployUnit));
		}
  }

  /**
  * Support the refSetValues.
  * Stores the given value for the attribute or association end with the given name.
  */
  public void refSetValue(String revisedAttrName, java.lang.Object newValue)
  {
  //Check for open connection
  assertConnectionOpen("refSetValue(...)");
  
  //Check the name -> must not be null
  if (revisedAttrName == null) throw new javax.jmi.reflect.InvalidNameException(revisedAttrName);
  	
  //Analyse the FeatureID and store the values

  //Init all feature constants.
  this.initFeatureConstants();
  // Unknown names give null here and are rejected just below. The default branch runs only if the
  // map holds an ID that has no case.
  java.lang.Integer iType = (java.lang.Integer)___mapFeatureId.get(revisedAttrName);
  
  //Not found values will be thrown in as an invalid call
  if (iType == null) throw new javax.jmi.reflect.InvalidCallException(revisedAttrName,null,"refSetValue()");
  	
  // Each case uses a constant from the ID list. A new feature needs a key in initFeatureConstants
  // and a case in this switch and in refGetValue.
  switch (iType.intValue())
  	{
	case (___FeatureID_textShort):
		// Keyed by the connection language only. textShortAllLanguages maps to this same ID, so
		// setting it through refSetValue also casts the value to String and stores one language
		// instead of replacing the map.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)newValue);
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_textLong):
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)newValue);
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_tlogo):
		// The getter result is discarded; the call only repeats the connection check. Attribute
		// cases write the field directly, so unlike the public setters they skip the read-only
		// check and do not record the attribute name as changed.
		this.getTlogo();
		//Store the new value
		this.__tlogo = (TlogoKind)newValue;
		// Kind values that are themselves repository instances get this object as their immediate
		// composite, as in the constructor.
		if (newValue instanceof IMMRInstance ) ((IMMRInstance )newValue).set___ImmediateComposite(this);;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_originalLanguage):
		this.getOriginalLanguage();
		this.__originalLanguage = (java.lang.String)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_generated):
		this.isGenerated();
		// A null value fails here with NullPointerException and a non-Boolean value with
		// ClassCastException. The same holds for every boolean feature below.
		this.__generated = ((Boolean)newValue).booleanValue();
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_contentRelease):
		this.getContentRelease();
		this.__contentRelease = (java.lang.String)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_contentTimeStamp):
		this.getContentTimeStamp();
		this.__contentTimeStamp = (java.lang.String)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_componentBct):
		this.getComponentBct();
		this.__componentBct = (java.lang.String)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_lastChangeAt):
		this.getLastChangeAt();
		this.__lastChangeAt = (java.lang.String)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_objectStatus):
		this.getObjectStatus();
		//Store the new value
		this.__objectStatus = (ObjectStatusKind)newValue;
		if (newValue instanceof IMMRInstance ) ((IMMRInstance )newValue).set___ImmediateComposite(this);;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_objectVersion):
		this.getObjectVersion();
		//Store the new value
		this.__objectVersion = (ObjectVersionKind)newValue;
		if (newValue instanceof IMMRInstance ) ((IMMRInstance )newValue).set___ImmediateComposite(this);;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_owner):
		this.getOwner();
		this.__owner = (java.lang.String)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_icon):
		this.getIcon();
		this.__icon = (java.lang.String)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_queryElementType):
		this.getQueryElementType();
		this.__queryElementType = (java.lang.String)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_techname):
		this.getTechname();
		this.__techname = (java.lang.String)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_origin):
		this.getOrigin();
		//Store the new value
		this.__origin = (OriginKind)newValue;
		if (newValue instanceof IMMRInstance ) ((IMMRInstance )newValue).set___ImmediateComposite(this);;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_name):
		this.getName();
		//Store the new value
		this.__name = (java.lang.String)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_visibility):
		this.getVisibility();
		//Store the new value
		this.__visibility = (VisibilityKind)newValue;
		if (newValue instanceof IMMRInstance ) ((IMMRInstance )newValue).set___ImmediateComposite(this);;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_isAbstract):
		this.isAbstract();
		//Store the new value
		this.__isAbstract = ((Boolean)newValue).booleanValue();
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_isPrivate):
		this.isPrivate();
		//Store the new value
		this.__isPrivate = ((Boolean)newValue).booleanValue();
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_fieldName):
		this.getFieldName();
		this.__fieldName = (java.lang.String)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_attributeOnly):
		this.isAttributeOnly();
		this.__attributeOnly = ((Boolean)newValue).booleanValue();
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_bexDescription):
		this.getBexDescription();
		//Store the new value
		this.__bexDescription = (BexDescriptionKind)newValue;
		if (newValue instanceof IMMRInstance ) ((IMMRInstance )newValue).set___ImmediateComposite(this);;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_referencingInfoObject):
		this.isReferencingInfoObject();
		this.__referencingInfoObject = ((Boolean)newValue).booleanValue();
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_cumulativeValue):
		this.isCumulativeValue();
		this.__cumulativeValue = ((Boolean)newValue).booleanValue();
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_aggregation):
		this.getAggregation();
		//Store the new value
		this.__aggregation = (AggregationKind)newValue;
		if (newValue instanceof IMMRInstance ) ((IMMRInstance )newValue).set___ImmediateComposite(this);;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_exceptionalAggregation):
		this.getExceptionalAggregation();
		//Store the new value
		this.__exceptionalAggregation = (ExceptionalAggregationKind)newValue;
		if (newValue instanceof IMMRInstance ) ((IMMRInstance )newValue).set___ImmediateComposite(this);;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_decimalPlaces):
		this.getDecimalPlaces();
		this.__decimalPlaces = (java.lang.Integer)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_presentation):
		this.getPresentation();
		this.__presentation = (java.lang.String)newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	case (___FeatureID_maxPrecision):
		this.isMaxPrecision();
		this.__maxPrecision = ((Boolean)newValue).booleanValue();
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		break;
	//The setLastChangedBy method will be called for the setter of the association
	case (___FeatureID_lastChangedBy):
		// Association ends go through their public setters, so unlike the attribute cases these
		// return without effect when the object is read-only.
		this.setLastChangedBy ((User)newValue);
		break;
	//The setResponsible method will be called for the setter of the association
	case (___FeatureID_responsible):
		this.setResponsible ((User)newValue);
		break;
	//The setSoftwarePackage method will be called for the setter of the association
	case (___FeatureID_softwarePackage):
		this.setSoftwarePackage ((SoftwarePackage)newValue);
		break;
	//"get..." returns a link collection that can be directly modified
	case (___FeatureID_dependsOn):
	    // Adds to the existing links and does not replace them. While the object is read-only the
	    // getter returns an UnmodifiableList wrapper instead of the repository's list.
	    this.getDependsOn().addAll((java.util.Collection)newValue);
		break;
	//"get..." returns a link collection that can be directly modified
	case (___FeatureID_usedBy):
	    // usedBy reads the same association ID as dependsOn, but through queryFirstEnd instead of
	    // querySecondEnd.
	    this.getUsedBy().addAll((java.util.Collection)newValue);
		break;
	//"get..." returns a link collection that can be directly modified
	case (___FeatureID_sendDataTo):
	    this.getSendDataTo().addAll((java.util.Collection)newValue);
		break;
	//"get..." returns a link collection that can be directly modified
	case (___FeatureID_receiveDataFrom):
	    // receiveDataFrom reads the same association ID as sendDataTo, from the first end.
	    this.getReceiveDataFrom().addAll((java.util.Collection)newValue);
		break;
	//"get..." returns a link collection that can be directly modified
	case (___FeatureID_displayedIn):
	    this.getDisplayedIn().addAll((java.util.Collection)newValue);
		break;
	//The setObjectType method will be called for the setter of the association
	case (___FeatureID_objectType):
		this.setObjectType ((com.sap.ip.bi.core.TlogoObjectType)newValue);
		break;
	//"get..." returns a link collection that can be directly modified
	case (___FeatureID_clientDependency):
	    this.getClientDependency().addAll((java.util.Collection)newValue);
		break;
	//"get..." returns a link collection that can be directly modified
	case (___FeatureID_constraint):
	    this.getConstraint().addAll((java.util.Collection)newValue);
		break;
	//"get..." returns a link collection that can be directly modified
	case (___FeatureID_importer):
	    this.getImporter().addAll((java.util.Collection)newValue);
		break;
	//The setNamespace method will be called for the setter of the association
	case (___FeatureID_namespace):
		// setNamespace passes this object before the new value, the reverse of the lastChangedBy,
		// responsible and similar setters.
		this.setNamespace ((Namespace)newValue);
		break;
	//"get..." returns a link collection that can be directly modified
	case (___FeatureID_ownedElement):
	    this.getOwnedElement().addAll((java.util.Collection)newValue);
		break;
	//"get..." returns a link collection that can be directly modified
	case (___FeatureID_feature):
	    // feature is the only end typed as List, so the value must be a List here and not just a
	    // Collection.
	    this.getFeature().addAll((java.util.List)newValue);
		break;
	//The setReferenceInfoObject method will be called for the setter of the association
	case (___FeatureID_referenceInfoObject):
		// Like namespace, this setter passes this object before the new value.
		this.setReferenceInfoObject ((InfoObject)newValue);
		break;
	//The setDataType method will be called for the setter of the association
	case (___FeatureID_dataType):
		this.setDataType ((ElementaryDataType)newValue);
		break;
	//The setAggregationCharacteristic method will be called for the setter of the association
	case (___FeatureID_aggregationCharacteristic):
		this.setAggregationCharacteristic ((BaseCharacteristic)newValue);
		break;
	case (___FeatureID____description):
		// This case is also reached while getTextShort or getTextLong load texts, when the
		// repository returns a ___description entry.
		this.set___Description((java.lang.String)newValue);
		break;
	case (___FeatureID____qualifiedNameOfType):
		// Stored from the encoded string form. refGetValue produces that form with
		// encodeMmrQualifiedName, so the two calls must stay a matching pair.
		this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)newValue));
		break;
	case (___FeatureID____deployUnit):
		this.set___DeployUnit((java.lang.String)newValue);
		break;
    default:
      throw new javax.jmi.reflect.InvalidCallException(revisedAttrName,null,"refSetValue()");
  	}     
  }

  /**
  * Support the refGetValue.
  * Returns the value of the attribute or association end with the given name;
  * primitive values are returned wrapped (e.g. Boolean).
  */
  public java.lang.Object refGetValue(String revisedAttrName)
  {
  //Check for open connection
  assertConnectionOpen("refGetValue(...)");
  
  //Check the name -> must not be null
  if (revisedAttrName == null) throw new javax.jmi.reflect.InvalidNameException(revisedAttrName);
  	
  //Init all feature constants.
  this.initFeatureConstants();
  // Same lookup as in refSetValue. An unknown name is rejected before the switch.
  java.lang.Integer iType = (java.lang.Integer)___mapFeatureId.get(revisedAttrName);
  
  //Not found values will be thrown in as an invalid call
  if (iType == null) throw new javax.jmi.reflect.InvalidCallException(revisedAttrName,null,"refGetValue()");
  
  //Helper variable to return the resulted get value
  java.lang.Object oReturn = null;
  
  switch (iType.intValue())
  	{
	case (___FeatureID_textShort):
		// textShort and textShortAllLanguages share one feature ID, so the requested name decides
		// between the current-language text and the whole map.
		if (revisedAttrName.compareTo("textShort") == 0) {
			// Reads the cache only. Unlike getTextShort it does not load from the repository, so a
			// text that was never loaded comes back as null.
			oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
		} else if (revisedAttrName.compareTo("textShortAllLanguages") == 0) {
			oReturn = __textShort;
		}
		break;
	case (___FeatureID_textLong):
		if (revisedAttrName.compareTo("textLong") == 0) {
			oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
		} else if (revisedAttrName.compareTo("textLongAllLanguages") == 0) {
			oReturn = __textLong;
		}
		break;
	case (___FeatureID_tlogo):
		oReturn = this.getTlogo(); 
		break;
	case (___FeatureID_originalLanguage):
		oReturn = this.getOriginalLanguage(); 
		break;
	case (___FeatureID_generated):
		oReturn = new Boolean(this.isGenerated()); 
		break;
	case (___FeatureID_contentRelease):
		oReturn = this.getContentRelease(); 
		break;
	case (___FeatureID_contentTimeStamp):
		oReturn = this.getContentTimeStamp(); 
		break;
	case (___FeatureID_componentBct):
		oReturn = this.getComponentBct(); 
		break;
	case (___FeatureID_lastChangeAt):
		oReturn = this.getLastChangeAt(); 
		break;
	case (___FeatureID_objectStatus):
		oReturn = this.getObjectStatus(); 
		break;
	case (___FeatureID_objectVersion):
		oReturn = this.getObjectVersion(); 
		break;
	case (___FeatureID_owner):
		oReturn = this.getOwner(); 
		break;
	case (___FeatureID_icon):
		oReturn = this.getIcon(); 
		break;
	case (___FeatureID_queryElementType):
		oReturn = this.getQueryElementType(); 
		break;
	case (___FeatureID_techname):
		oReturn = this.getTechname(); 
		break;
	case (___FeatureID_origin):
		oReturn = this.getOrigin(); 
		break;
	case (___FeatureID_name):
		oReturn = this.getName(); 
		break;
	case (___FeatureID_visibility):
		oReturn = this.getVisibility(); 
		break;
	case (___FeatureID_isAbstract):
		oReturn = new Boolean(this.isAbstract()); 
		break;
	case (___FeatureID_isPrivate):
		oReturn = new Boolean(this.isPrivate()); 
		break;
	case (___FeatureID_fieldName):
		oReturn = this.getFieldName(); 
		break;
	case (___FeatureID_attributeOnly):
		oReturn = new Boolean(this.isAttributeOnly()); 
		break;
	case (___FeatureID_bexDescription):
		oReturn = this.getBexDescription(); 
		break;
	case (___FeatureID_referencingInfoObject):
		oReturn = new Boolean(this.isReferencingInfoObject()); 
		break;
	case (___FeatureID_cumulativeValue):
		oReturn = new Boolean(this.isCumulativeValue()); 
		break;
	case (___FeatureID_aggregation):
		oReturn = this.getAggregation(); 
		break;
	case (___FeatureID_exceptionalAggregation):
		oReturn = this.getExceptionalAggregation(); 
		break;
	case (___FeatureID_decimalPlaces):
		oReturn = this.getDecimalPlaces(); 
		break;
	case (___FeatureID_presentation):
		oReturn = this.getPresentation(); 
		break;
	case (___FeatureID_maxPrecision):
		oReturn = new Boolean(this.isMaxPrecision()); 
		break;
	case (___FeatureID_lastChangedBy):
		oReturn = this.getLastChangedBy();
		break;
	case (___FeatureID_responsible):
		oReturn = this.getResponsible();
		break;
	case (___FeatureID_softwarePackage):
		oReturn = this.getSoftwarePackage();
		break;
	case (___FeatureID_dependsOn):
		oReturn = this.getDependsOn();
		break;
	case (___FeatureID_usedBy):
		oReturn = this.getUsedBy();
		break;
	case (___FeatureID_sendDataTo):
		oReturn = this.getSendDataTo();
		break;
	case (___FeatureID_receiveDataFrom):
		oReturn = this.getReceiveDataFrom();
		break;
	case (___FeatureID_displayedIn):
		oReturn = this.getDisplayedIn();
		break;
	case (___FeatureID_objectType):
		oReturn = this.getObjectType();
		break;
	case (___FeatureID_clientDependency):
		oReturn = this.getClientDependency();
		break;
	case (___FeatureID_constraint):
		oReturn = this.getConstraint();
		break;
	case (___FeatureID_importer):
		oReturn = this.getImporter();
		break;
	case (___FeatureID_namespace):
		oReturn = this.getNamespace();
		break;
	case (___FeatureID_ownedElement):
		oReturn = this.getOwnedElement();
		break;
	case (___FeatureID_feature):
		oReturn = this.getFeature();
		break;
	case (___FeatureID_referenceInfoObject):
		oReturn = this.getReferenceInfoObject();
		break;
	case (___FeatureID_dataType):
		oReturn = this.getDataType();
		break;
	case (___FeatureID_aggregationCharacteristic):
		oReturn = this.getAggregationCharacteristic();
		break;

	case (___FeatureID____description):
		oReturn = this.get___Description();
		break;
	case (___FeatureID____qualifiedNameOfType):
		// Encoded to a single string here. The ___qualifiedNameOfType case of refSetValue decodes
		// it again.
		oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
		break;
	case (___FeatureID____deployUnit):
		oReturn = this.get___DeployUnit();
		break;
    default:
      throw new javax.jmi.reflect.InvalidCallException(revisedAttrName,null,"refSetValue()");
  	}
 
  //return the value
  return oReturn;
  }

/******************************************************************************
* Support the refInvokeOperation action in the MMRInstance
* The class defines no operations, so null is returned.
******************************************************************************/
 public java.lang.Object refInvokeOperation(String requestedOperation, List argument)  throws javax.jmi.reflect.RefException
  {
    //Check for open connection
    assertConnectionOpen("refInvokeOperation(...)");
    
    //No operation to perform
    return null;
  }

/******************************************************************************
* Copies all attributes during a clone action
******************************************************************************/
  public void ___copy(IMMRInstance o)
  {
  	// The base copy runs first. Attributes are overwritten only when the source implements the
  	// Date interface; for any other source only the base part is copied. Association links are not
  	// copied here.
  	super.___copy(o);
  	if (o instanceof com.sap.ip.bi.core.Date)
  	{
  	  // The text maps are refilled rather than shared, so later edits to the source's texts do not
  	  // reach the copy. All other attribute values, including kind objects, are shared by
  	  // reference.
  	  if (__textShort == null){
		  this.__textShort = new HashMap();
	  }
	  this.__textShort.clear();
	  this.__textShort.putAll(((com.sap.ip.bi.core.Date)o).getTextShortAllLanguages());
	  if (__textLong == null){
		  this.__textLong = new HashMap();
	  }
	  this.__textLong.clear();
	  this.__textLong.putAll(((com.sap.ip.bi.core.Date)o).getTextLongAllLanguages());
  	  // Reading through the source's getters requires the source's connection to be open, since
  	  // each of these getters runs the connection check.
  	  this.__tlogo = ((com.sap.ip.bi.core.Date)o).getTlogo();
  	  this.__originalLanguage = ((com.sap.ip.bi.core.Date)o).getOriginalLanguage();
  	  this.__generated = ((com.sap.ip.bi.core.Date)o).isGenerated();
  	  this.__contentRelease = ((com.sap.ip.bi.core.Date)o).getContentRelease();
  	  this.__contentTimeStamp = ((com.sap.ip.bi.core.Date)o).getContentTimeStamp();
  	  this.__componentBct = ((com.sap.ip.bi.core.Date)o).getComponentBct();
  	  this.__lastChangeAt = ((com.sap.ip.bi.core.Date)o).getLastChangeAt();
  	  this.__objectStatus = ((com.sap.ip.bi.core.Date)o).getObjectStatus();
  	  this.__objectVersion = ((com.sap.ip.bi.core.Date)o).getObjectVersion();
  	  this.__owner = ((com.sap.ip.bi.core.Date)o).getOwner();
  	  this.__icon = ((com.sap.ip.bi.core.Date)o).getIcon();
  	  this.__queryElementType = ((com.sap.ip.bi.core.Date)o).getQueryElementType();
  	  this.__techname = ((com.sap.ip.bi.core.Date)o).getTechname();
  	  this.__origin = ((com.sap.ip.bi.core.Date)o).getOrigin();
  	  this.__name = ((com.sap.ip.bi.core.Date)o).getName();
  	  this.__visibility = ((com.sap.ip.bi.core.Date)o).getVisibility();
  	  this.__isAbstract = ((com.sap.ip.bi.core.Date)o).isAbstract();
  	  this.__isPrivate = ((com.sap.ip.bi.core.Date)o).isPrivate();
  	  this.__fieldName = ((com.sap.ip.bi.core.Date)o).getFieldName();
  	  this.__attributeOnly = ((com.sap.ip.bi.core.Date)o).isAttributeOnly();
  	  this.__bexDescription = ((com.sap.ip.bi.core.Date)o).getBexDescription();
  	  this.__referencingInfoObject = ((com.sap.ip.bi.core.Date)o).isReferencingInfoObject();
  	  this.__cumulativeValue = ((com.sap.ip.bi.core.Date)o).isCumulativeValue();
  	  this.__aggregation = ((com.sap.ip.bi.core.Date)o).getAggregation();
  	  this.__exceptionalAggregation = ((com.sap.ip.bi.core.Date)o).getExceptionalAggregation();
  	  this.__decimalPlaces = ((com.sap.ip.bi.core.Date)o).getDecimalPlaces();
  	  this.__presentation = ((com.sap.ip.bi.core.Date)o).getPresentation();
  	  this.__maxPrecision = ((com.sap.ip.bi.core.Date)o).isMaxPrecision();
  	}
  }

/******************************************************************************
* Delete the objects with all its links and owned extents 
******************************************************************************/
public void refDelete()
  {
  //Flag the repository that a delete is running
  ((Repository)get___Repository()).setRefDeleteRunning(true);

  List list = new ArrayList();
  Iterator i = null;
  javax.jmi.reflect.RefObject ro = null;

  //First collect and clear the text values
  java.lang.Object txtValue = this.refGetValue("textShort");
  if (txtValue instanceof javax.jmi.reflect.RefObject) list.add(txtValue);
  // Clears only the text for the connection language. Entries in other languages stay in the map.
  this.refSetValue("textShort",null);
  txtValue = this.refGetValue("textLong");
  if (txtValue instanceof javax.jmi.reflect.RefObject) list.add(txtValue);
  this.refSetValue("textLong",null);

  //And now the owned extents!
  Collection c = null;
  // Owned elements and features are copied into the separate list first. That way the link removal
  // below does not change a collection while it is being iterated.
  c = (Collection)this.refGetValue("ownedElement");
  for (i = c.iterator(); i.hasNext(); )
  {
    ro = (javax.jmi.reflect.RefObject)i.next();
    if (ro != null) list.add(ro);
  }
  c = (Collection)this.refGetValue("feature");
  for (i = c.iterator(); i.hasNext(); )
  {
    ro = (javax.jmi.reflect.RefObject)i.next();
    if (ro != null) list.add(ro);
  }

  //Add this object itself
  list.add(this);

  //Now, cut the links
  for (i = list.iterator(); i.hasNext();)
  {
  	// This object is added last, so owned elements are deleted and unlinked before its own links
  	// are removed. The equals check keeps the loop from calling refDelete on this object again.
  	ro = (javax.jmi.reflect.RefObject)i.next();
  	if (ro != null)
  	{
  	  //Recursive call for the owned elements
  	  if (!ro.equals(this))	ro.refDelete();
	  
	  //remove all existing links
	  this.get___Repository().removeAllLinks(ro);
  	}
  }
  
  //Destroy the instance 
  RefClass rcl = this.refClass();
  ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
  
  //Set the delete flag to false
  ((Repository)this.get___Repository()).setRefDeleteRunning(false);
  }
  
  /**
   * Collects the language maps under their feature names, plus ___description. The textShort and
   * textLong values are the fields themselves, not copies.
   */
  public Map get___AllTextsLanguageDependent(){
	  Map map = new HashMap();	
      map.put("___description",this.get___Descriptions());
      map.put("textShort",this.getTextShortAllLanguages());
      map.put("textLong",this.getTextLongAllLanguages());
	  return map;
}

/******************************************************************************
* The following methods are part of the extend and composite model
******************************************************************************/
  public void set___Repository(IRepository repository)
  {
  	// The base repository is set first. Then each kind-valued attribute that is a repository
  	// instance follows the same repository. Association ends are not touched here.
  	super.set___Repository(repository);
	if (this.__tlogo instanceof IMMRInstance) ((IMMRInstance)this.__tlogo).set___Repository(repository);
	if (this.__objectStatus instanceof IMMRInstance) ((IMMRInstance)this.__objectStatus).set___Repository(repository);
	if (this.__objectVersion instanceof IMMRInstance) ((IMMRInstance)this.__objectVersion).set___Repository(repository);
	if (this.__origin instanceof IMMRInstance) ((IMMRInstance)this.__origin).set___Repository(repository);
	if (this.__visibility instanceof IMMRInstance) ((IMMRInstance)this.__visibility).set___Repository(repository);
	if (this.__bexDescription instanceof IMMRInstance) ((IMMRInstance)this.__bexDescription).set___Repository(repository);
	if (this.__aggregation instanceof IMMRInstance) ((IMMRInstance)this.__aggregation).set___Repository(repository);
	if (this.__exceptionalAggregation instanceof IMMRInstance) ((IMMRInstance)this.__exceptionalAggregation).set___Repository(repository);
   }
   
  public void clearTransientAttributes()
  {
  	// Covers the same eight kind-valued attributes as set___Repository, after the base class has
  	// cleared its own.
  	super.clearTransientAttributes();
	if (this.__tlogo instanceof IMMRInstance) ((IMMRInstance)this.__tlogo).clearTransientAttributes();
	if (this.__objectStatus instanceof IMMRInstance) ((IMMRInstance)this.__objectStatus).clearTransientAttributes();
	if (this.__objectVersion instanceof IMMRInstance) ((IMMRInstance)this.__objectVersion).clearTransientAttributes();
	if (this.__origin instanceof IMMRInstance) ((IMMRInstance)this.__origin).clearTransientAttributes();
	if (this.__visibility instanceof IMMRInstance) ((IMMRInstance)this.__visibility).clearTransientAttributes();
	if (this.__bexDescription instanceof IMMRInstance) ((IMMRInstance)this.__bexDescription).clearTransientAttributes();
	if (this.__aggregation instanceof IMMRInstance) ((IMMRInstance)this.__aggregation).clearTransientAttributes();
	if (this.__exceptionalAggregation instanceof IMMRInstance) ((IMMRInstance)this.__exceptionalAggregation).clearTransientAttributes();
   }
   
  public Map get___AttributesValues()
  {
  	// Holds only the single-valued attributes, with booleans boxed. The two texts are supplied by
  	// get___AllTextsLanguageDependent, and association ends are not included.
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
  
 protected void ___getFieldsTransient(Set transientFields){
	   // Base-class names come first. Then every association end and every kind-valued attribute
	   // is added, while String, Integer and boolean attributes and the text maps are left out.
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
