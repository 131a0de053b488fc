package com.sap.ip.bi.datatypes.impl;

import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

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

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
* Class Domain.
* 
*/
public class Domain extends RefObject 
  implements java.io.Serializable, IMMRInstance 
  , com.sap.ip.bi.datatypes.Domain
{

  /**
   * to ensure that this class may be (de-)serialized in a different JVM,
   * the field is fixed.
   */
  static final long serialVersionUID = 2052636900L;

  public Domain() {
    super();
    ___init();
  }

  public Domain(IRepository repository) {
    super(repository);
    ___init();
  }

	   

    /* standard attributes */
    protected Map __textShort = new HashMap(); 

  	/** 
     * Get the textShort attribute of a Domain.
     * It is a short description of this domain. 
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public java.lang.String getTextShort() {
      // Loads the text lazily in the language of the connection locale. With no repository, null
      // is returned and nothing is cached. Only the language code is used, so two locales that
      // share a language share one entry.
      assertConnectionOpen("___createInstance(...)");
      String desc = null;
      if ( get___Repository() != null ) {    
        String language = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        desc = (String)__textShort.get(language);
        // A cache miss fetches every language-dependent text of this instance for that language in
        // one call. Each entry is passed to refSetValue, so every returned name must be a feature
        // of this class or InvalidCallException is thrown. Each known name marks the instance
        // STATE_CHANGED.
        if (desc == null){
          Map map = get___Repository().selectTexts(this.getMmrId(), language);
          Iterator iter = map.keySet().iterator();       
          while ( iter.hasNext() ){
            String atrName = (String)iter.next();
            String txt = (String)map.get(atrName);
            // Only the "textShort" entry is returned and cached in this map. If the
            // repository returns none, desc stays null, nothing is cached, and the next call
            // queries again.
            if ( atrName.compareTo("textShort") == 0 ){
              desc = txt;
              __textShort.put(language, desc);
            }
            refSetValue(atrName, txt);    
          }  
        }
      }  
      return desc;
    }    
         
  
  	/** 
     * Get the textShortAllLanguages attribute of a Domain.
     * It is a short description of this domain. 
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public java.util.Map getTextShortAllLanguages() throws JmiException {
      // Returns the field itself, not a copy. Changes the caller makes go straight into this
      // instance, with no state change and no changed-attribute entry.
      return __textShort;
    }    
    public java.util.Map get__textShort() {
      return __textShort;
    }
  
    /**
     * Merges into the existing map rather than replacing it. Languages absent from data keep their
     * texts, and null is ignored. No state change is recorded.
     */
    public void set__textShort(java.util.Map data) {
      if ( data != null ){
        __textShort.putAll(data);
      }    
    }      

    
  
  	/** 
     * Set the textShort attribute of a Domain.
     * It is a short description of this domain. 
     * @param newValue
     *   New value to set. 
     * @exception JmiException
     *   If setting fails.
     */
    public void setTextShort(java.lang.String newValue) {
      assertConnectionOpen("___createInstance(...)");
      // A read-only instance ignores the set silently instead of throwing. Every setter in this
      // class follows the same rule.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      if ( __textShort == null ){
        __textShort = new HashMap();
      }  
      // Without a repository no language is known, so the value is dropped and the state is left
      // alone. "textShort" is still added to the changed attribute names.
      if ( get___Repository() != null ) {
        String language = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        __textShort.put(language, newValue);
        set___State(StateEnum.STATE_CHANGED);
      } 
      add___AttributeNamesChanged("textShort");
    }
    protected Map __textLong = new HashMap(); 
 
  	/** 
     * Get the textLong attribute of a Domain.
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public java.lang.String getTextLong() {
      // Same lazy load as getTextShort. This one returns the "textLong" text and caches
      // it, here in the long text map.
      assertConnectionOpen("___createInstance(...)");
      String desc = null;
      if ( get___Repository() != null ) {
        String language = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        desc = (String)__textLong.get(language);
        if (desc == null){
          Map map = get___Repository().selectTexts(this.getMmrId(), language);
          Iterator iter = map.keySet().iterator();       
          while ( iter.hasNext() ){
            String atrName = (String)iter.next();
            String txt = (String)map.get(atrName);
            if ( atrName.compareTo("textLong") == 0 ){
              desc = txt;
              __textLong.put(language, desc);
            }
            refSetValue(atrName, txt);    
          }  
        }
      }  
      return desc;
    }    
         
  
  	/** 
     * Get the textLongAllLanguages attribute of a Domain.
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public java.util.Map getTextLongAllLanguages() throws JmiException {
      return __textLong;
    }    
    public java.util.Map get__textLong() {
      return __textLong;
    }
  
    public void set__textLong(java.util.Map data) {
      if ( data != null ){
        __textLong.putAll(data);
      }    
    }      

    
  
  	/** 
     * Set the textLong attribute of a Domain.
     * @param newValue
     *   New value to set. 
     * @exception JmiException
     *   If setting fails.
     */
    public void setTextLong(java.lang.String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      if ( __textLong == null ){
        __textLong = new HashMap();
      }
      // As in setTextShort, without a repository the value is dropped but "textLong" is still
      // recorded as changed.
      if ( get___Repository() != null ){
        String language = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        __textLong.put(language, newValue);
        set___State(StateEnum.STATE_CHANGED);
      }   
      add___AttributeNamesChanged("textLong");
    }
    protected com.sap.ip.bi.core.TlogoKind __tlogo; 
 
  	/** 
     * Get the tlogo attribute of a Domain.
     * 
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public com.sap.ip.bi.core.TlogoKind getTlogo() {
      assertConnectionOpen("___createInstance(...)");
      return __tlogo;
    }  
  	/** 
     * Set the tlogo attribute of a Domain.
     * 
     * @param newValue
     *   New value to set. 
     * @exception JmiException
     *   If setting fails.
     */
    public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      this.__tlogo = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("tlogo");
    }
    
    /**
     * String form of tlogo, the counterpart of set__tlogo; a null value gives null.
     */
    public String get__tlogo(){
      if ( this.__tlogo == null ){
         return null;
      }
      else
         return __tlogo.toString();
    }

    /**
     * Parses the name with TlogoKindEnum.forName. Unlike setTlogo, it neither checks the read-only
     * state nor marks the instance changed.
     */
    public void set__tlogo(String value){
      this.__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
    }
     
    protected String __originalLanguage = null; 
    
  	/** 
     * Get the originalLanguage attribute of a Domain.
     * The language in which the domain was created. 
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public java.lang.String getOriginalLanguage() {
      assertConnectionOpen("___createInstance(...)");
      return __originalLanguage;
    }  
  	/** 
     * Set the originalLanguage attribute of a Domain.
     * The language in which the domain was created. 
     * @param newValue
     *   New value to set. 
     * @exception JmiException
     *   If setting fails.
     */
    public void setOriginalLanguage(java.lang.String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      this.__originalLanguage = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("originalLanguage");
    }
    
    protected boolean __generated = false; 
    
  	/** 
     * Get the generated attribute of a Domain.
     * Specifies if the domain is generated or not. 
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public boolean isGenerated() {
      assertConnectionOpen("___createInstance(...)");
      return __generated;
    }  
  	/** 
     * Set the generated attribute of a Domain.
     * Specifies if the domain is generated or not. 
     * @param newValue
     *   New value to set. 
     * @exception JmiException
     *   If setting fails.
     */
    public void setGenerated(boolean newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      this.__generated = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("generated");
    }
    
    
    protected String __name = null;
  
  	/** 
     * Get the name attribute of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   if the operation fails
     * @return
     *   Current value of the attribute.
     */
    public java.lang.String getName() {     
      assertConnectionOpen("___createInstance(...)");
      return __name;
    }     

  	/** 
     * Set the name attribute of a Domain.
     *  
     * @param newValue
     *   New value to set.
     * @exception javax.jmi.reflect.JmiException
     *   If the operation fails
     */
    public void setName(java.lang.String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      this.__name = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("name");
    }   
   
    protected java.lang.String get___NameMetamodelSpecific(){
      return __name;
    }
    
    
    protected VisibilityKind __visibility;
 
  	/** 
     * Get the visibility attribute of a Domain.
     * 
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
      assertConnectionOpen("___createInstance(...)");
      return __visibility;
    }  
  	/** 
     * Set the visibility attribute of a Domain.
     * 
     * @param newValue
     *   New value to set. 
     * @exception JmiException
     *   If setting fails.
     */
    public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      this.__visibility = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("visibility");
    }
    
    public String get__visibility(){
      if ( this.__visibility == null ){
         return null;
      }
      else
         return __visibility.toString();
    }

    /**
     * Parses the name with VisibilityKindEnum.forName. Unlike setVisibility, it neither checks the
     * read-only state nor marks the instance changed.
     */
    public void set__visibility(String value){
      this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
    }
     
    protected boolean __isAbstract = false; 
    
  	/** 
     * Get the isAbstract attribute of a Domain.
     * 
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public boolean isAbstract() {
      assertConnectionOpen("___createInstance(...)");
      return __isAbstract;
    }  
  	/** 
     * Set the isAbstract attribute of a Domain.
     * 
     * @param newValue
     *   New value to set. 
     * @exception JmiException
     *   If setting fails.
     */
    public void setAbstract(boolean newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      this.__isAbstract = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("isAbstract");
    }
    
    protected boolean __isOrdered = false; 
    
  	/** 
     * Get the isOrdered attribute of a Domain.
     * 
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public boolean isOrdered() {
      assertConnectionOpen("___createInstance(...)");
      return __isOrdered;
    }  
  	/** 
     * Set the isOrdered attribute of a Domain.
     * 
     * @param newValue
     *   New value to set. 
     * @exception JmiException
     *   If setting fails.
     */
    public void setOrdered(boolean newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      this.__isOrdered = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("isOrdered");
    }
    
    protected int __length = 0; 
    
  	/** 
     * Get the length attribute of a Domain.
     * 
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public int getLength() {
      assertConnectionOpen("___createInstance(...)");
      return __length;
    }  
  	/** 
     * Set the length attribute of a Domain.
     * 
     * @param newValue
     *   New value to set. 
     * @exception JmiException
     *   If setting fails.
     */
    public void setLength(int newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      this.__length = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("length");
    }
    
    protected int __outputLength = 0; 
    
  	/** 
     * Get the outputLength attribute of a Domain.
     * 
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public int getOutputLength() {
      assertConnectionOpen("___createInstance(...)");
      return __outputLength;
    }  
  	/** 
     * Set the outputLength attribute of a Domain.
     * 
     * @param newValue
     *   New value to set. 
     * @exception JmiException
     *   If setting fails.
     */
    public void setOutputLength(int newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      this.__outputLength = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("outputLength");
    }
    
    protected boolean __lowerCaseAllowed = false; 
    
  	/** 
     * Get the lowerCaseAllowed attribute of a Domain.
     * 
     * @exception JmiException
     *   If getting fails.
     * @return
     *   Current value of the attribute. 
     */
    public boolean isLowerCaseAllowed() {
      assertConnectionOpen("___createInstance(...)");
      return __lowerCaseAllowed;
    }  
  	/** 
     * Set the lowerCaseAllowed attribute of a Domain.
     * 
     * @param newValue
     *   New value to set. 
     * @exception JmiException
     *   If setting fails.
     */
    public void setLowerCaseAllowed(boolean newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      this.__lowerCaseAllowed = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("lowerCaseAllowed");
    }
    
    

  	/** 
     * Get the lastChangedBy reference of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   If getting fails.
     * @return
     *   Current value of the reference. 
     */
    public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
      assertConnectionOpen("getLastChangedBy");
      // Single-valued reference: returns the first element of the association query, or null if
      // the query gives null or an empty list. The other single-valued getters below follow the
      // same pattern.
      List res = get___Repository().getAssociationsContainer().querySecondEnd ( "06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this );
      Object o = null;
      if ( res != null && res.size() > 0 ){
          o = res.iterator().next();
      }
      return (com.sap.ip.bi.businessinformation.User)o;
    }  

  	/** 
     * Set the lastChangedBy reference of a Domain.
     *  
     * @param newValue
     *   New value to set. 
     * @exception javax.jmi.reflect.JmiException
     *   If setting fails.
     */
    public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
      assertConnectionOpen("setLastChangedBy");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      // The new value goes on the first end and this domain on the second, matching the
      // querySecondEnd lookup in the getter. No state change or changed-attribute entry is
      // recorded here.
      get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    }

    

  	/** 
     * Get the responsible reference of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   If getting fails.
     * @return
     *   Current value of the reference. 
     */
    public com.sap.ip.bi.businessinformation.User getResponsible() {
      assertConnectionOpen("getResponsible");
      List res = get___Repository().getAssociationsContainer().querySecondEnd ( "4ADC4DC5-3A6E-4132-31EB-F959C6AF", this );
      Object o = null;
      if ( res != null && res.size() > 0 ){
          o = res.iterator().next();
      }
      return (com.sap.ip.bi.businessinformation.User)o;
    }  

  	/** 
     * Set the responsible reference of a Domain.
     *  
     * @param newValue
     *   New value to set. 
     * @exception javax.jmi.reflect.JmiException
     *   If setting fails.
     */
    public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
      assertConnectionOpen("setResponsible");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    }

    

  	/** 
     * Get the softwarePackage reference of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   If getting fails.
     * @return
     *   Current value of the reference. 
     */
    public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
      assertConnectionOpen("getSoftwarePackage");
      List res = get___Repository().getAssociationsContainer().querySecondEnd ( "7B4CB068-64DF-45FE-00F0-E3D2E446", this );
      Object o = null;
      if ( res != null && res.size() > 0 ){
          o = res.iterator().next();
      }
      return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
    }  

  	/** 
     * Set the softwarePackage reference of a Domain.
     *  
     * @param newValue
     *   New value to set. 
     * @exception javax.jmi.reflect.JmiException
     *   If setting fails.
     */
    public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
      assertConnectionOpen("setSoftwarePackage");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
    }

    

  	/** 
     * Get the clientDependency reference of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   If getting fails.
     * @return
     *   Current value of the reference. 
     */
    public java.util.Collection getClientDependency() {
      assertConnectionOpen("getClientDependency");
      // Multi-valued reference: the query result is returned as is. It is wrapped in an
      // UnmodifiableList only when the instance is read-only. refSetValue appends to this list
      // with addAll.
      List res = get___Repository().getAssociationsContainer().queryFirstEnd ( "3324DF486388EE7CF6FA6E67255CC16F", this );
      if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ){
          res = new  com.sap.ip.mmr.foundation.UnmodifiableList(res);
      }
      return res;
    }  

    

  	/** 
     * Get the constraint reference of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   If getting fails.
     * @return
     *   Current value of the reference. 
     */
    public java.util.Collection getConstraint() {
      assertConnectionOpen("getConstraint");
      List res = get___Repository().getAssociationsContainer().queryFirstEnd ( "E4CA6937DCEC88F89772945D6B256E1F", this );
      if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ){
          res = new  com.sap.ip.mmr.foundation.UnmodifiableList(res);
      }
      return res;
    }  

    

  	/** 
     * Get the importer reference of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   If getting fails.
     * @return
     *   Current value of the reference. 
     */
    public java.util.Collection getImporter() {
      assertConnectionOpen("getImporter");
      List res = get___Repository().getAssociationsContainer().queryFirstEnd ( "4F7D5955C92F2AE023592EA6FEA7F1A2", this );
      if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ){
          res = new  com.sap.ip.mmr.foundation.UnmodifiableList(res);
      }
      return res;
    }  

    

  	/** 
     * Get the namespace reference of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   If getting fails.
     * @return
     *   Current value of the reference. 
     */
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
      assertConnectionOpen("getNamespace");
      // namespace and ownedElement use the same association id from opposite ends. The namespace
      // is looked up with this domain on the first end, and its owned elements with it on the
      // second.
      List res = get___Repository().getAssociationsContainer().queryFirstEnd ( "4DC871F51C292007848254BD1D27EC2D", this );
      Object o = null;
      if ( res != null && res.size() > 0 ){
          o = res.iterator().next();
      }
      return (org.omg.cwm.objectmodel.core.Namespace)o;
    }  

  	/** 
     * Set the namespace reference of a Domain.
     *  
     * @param newValue
     *   New value to set. 
     * @exception javax.jmi.reflect.JmiException
     *   If setting fails.
     */
    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
      assertConnectionOpen("setNamespace");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      // Unlike the other reference setters, this one passes the domain as the first end and the
      // namespace as the second, matching queryFirstEnd in getNamespace.
      get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }

    

  	/** 
     * Get the ownedElement reference of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   If getting fails.
     * @return
     *   Current value of the reference. 
     */
    public java.util.Collection getOwnedElement() {
      assertConnectionOpen("getOwnedElement");
      // Same association as namespace, queried from the other end.
      List res = get___Repository().getAssociationsContainer().querySecondEnd ( "4DC871F51C292007848254BD1D27EC2D", this );
      if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ){
          res = new  com.sap.ip.mmr.foundation.UnmodifiableList(res);
      }
      return res;
    }  

    

  	/** 
     * Get the feature reference of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   If getting fails.
     * @return
     *   Current value of the reference. 
     */
    public java.util.List getFeature() {
      assertConnectionOpen("getFeature");
      List res = get___Repository().getAssociationsContainer().queryFirstEnd ( "9DA0467C0EC8F099629FBB59CA6B7C6D", this );
      if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ){
          res = new  com.sap.ip.mmr.foundation.UnmodifiableList(res);
      }
      return res;
    }  

    

  	/** 
     * Get the literal reference of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   If getting fails.
     * @return
     *   Current value of the reference. 
     */
    public java.util.Collection getLiteral() {
      assertConnectionOpen("getLiteral");
      List res = get___Repository().getAssociationsContainer().queryFirstEnd ( "17549E33698A5D538F94A517F534506F", this );
      if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ){
          res = new  com.sap.ip.mmr.foundation.UnmodifiableList(res);
      }
      return res;
    }  

    

    

  	/** 
     * Get the conversionExit reference of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   If getting fails.
     * @return
     *   Current value of the reference. 
     */
    public com.sap.ip.bi.core.ConversionExit getConversionExit() {
      assertConnectionOpen("getConversionExit");
      List res = get___Repository().getAssociationsContainer().querySecondEnd ( "320B3E89-7B00-49B8-06BA-8E4E864C", this );
      Object o = null;
      if ( res != null && res.size() > 0 ){
          o = res.iterator().next();
      }
      return (com.sap.ip.bi.core.ConversionExit)o;
    }  

  	/** 
     * Set the conversionExit reference of a Domain.
     *  
     * @param newValue
     *   New value to set. 
     * @exception javax.jmi.reflect.JmiException
     *   If setting fails.
     */
    public void setConversionExit(com.sap.ip.bi.core.ConversionExit newValue) {
      assertConnectionOpen("setConversionExit");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      get___Repository().getAssociationsContainer().refAddLink("320B3E89-7B00-49B8-06BA-8E4E864C", newValue, this);
    }

    

  	/** 
     * Get the type reference of a Domain.
     *  
     * @exception javax.jmi.reflect.JmiException
     *   If getting fails.
     * @return
     *   Current value of the reference. 
     */
    public com.sap.ip.bi.datatypes.ElementaryDataType getType() {
      assertConnectionOpen("getType");
      List res = get___Repository().getAssociationsContainer().querySecondEnd ( "10E8FFCC-0A63-433C-098A-F70A79A8", this );
      Object o = null;
      if ( res != null && res.size() > 0 ){
          o = res.iterator().next();
      }
      return (com.sap.ip.bi.datatypes.ElementaryDataType)o;
    }  

  	/** 
     * Set the type reference of a Domain.
     *  
     * @param newValue
     *   New value to set. 
     * @exception javax.jmi.reflect.JmiException
     *   If setting fails.
     */
    public void setType(com.sap.ip.bi.datatypes.ElementaryDataType newValue) {
      assertConnectionOpen("setType");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;  
      get___Repository().getAssociationsContainer().refAddLink("10E8FFCC-0A63-433C-098A-F70A79A8", newValue, this);
    }

    

  /**
   * Texts are stored under the current connection language, so this overload needs a repository
   * with a connection and a locale. It reaches them without the null checks the text getters make.
   * tlogo and visibility become composite parts of this domain when they are MMR instances.
   */
  public Domain(IRepository repository, String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, boolean isOrdered, int length, int outputLength, boolean lowerCaseAllowed) {
  	  super(repository);
  	  // ___init runs right after super in every constructor, so the type metadata is set before
  	  // any field is assigned.
  	  ___init();
  	  __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
  	  __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
  	  __tlogo = tlogo;
  	  if ( tlogo instanceof IMMRInstance ) ((IMMRInstance)tlogo).set___ImmediateComposite(this);
  	  __originalLanguage = originalLanguage;
  	  __generated = generated;
  	__name = name;
  	  __visibility = visibility;
  	  if ( visibility instanceof IMMRInstance ) ((IMMRInstance)visibility).set___ImmediateComposite(this);
  	__isAbstract = isAbstract;
  	__isOrdered = isOrdered;
  	__length = length;
  	__outputLength = outputLength;
  	__lowerCaseAllowed = lowerCaseAllowed;
  }
  
  /**
   * repeated constructor code
   */
  private void ___init(){
    // Type metadata shared by every Domain. set___MofIdMetaObject does nothing, so the meta-object
    // id set here is not changed later through it.
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] {"bi", "DataTypes", "Domain"}; 
    ___mofIdMetaObject = "9192DAF1-388A-4B72-373F-C95EAB9B";
    ___qualifiedNameImmediatePackage = new String[] {"bi", "DataTypes"}; 
  }

  /**
   * The clone is created in the same repository and keeps the MMR id, so it refers to the same
   * repository object. ___copy then brings over the attribute values.
   */
  public IMMRInstance ___clone(){
    IMMRInstance mmri =  new Domain(this.get___Repository()); 
    mmri.setMmrId(this.getMmrId());
    mmri.___copy((IMMRInstance)this);
    return mmri;
  }

  public boolean throwsConstraintViolations(){
    return true;
  }

  /**
   * Ignores its argument; the meta-object id stays the one set in ___init.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject){}

  /**
   * Shared by all instances and filled on first use by initFeatureConstants.
   */
  private static transient Map ___mapFeatureId = null;  
 
  /**
   * These ids are the switch labels in refSetValue and refGetValue, so each must stay unique. The
   * range 0 to 26 covers every feature, including the three "___" ones.
   */
  public static final int ___FeatureID_textShort = 0;    
  public static final int ___FeatureID_textLong = 1;    
  public static final int ___FeatureID_tlogo = 2;    
  public static final int ___FeatureID_originalLanguage = 3;    
  public static final int ___FeatureID_generated = 4;    
  public static final int ___FeatureID_name = 5;    
  public static final int ___FeatureID_visibility = 6;    
  public static final int ___FeatureID_isAbstract = 7;    
  public static final int ___FeatureID_isOrdered = 8;    
  public static final int ___FeatureID_length = 9;    
  public static final int ___FeatureID_outputLength = 10;    
  public static final int ___FeatureID_lowerCaseAllowed = 11;    
  public static final int ___FeatureID_lastChangedBy = 12;    
  public static final int ___FeatureID_responsible = 13;    
  public static final int ___FeatureID_softwarePackage = 14;    
  public static final int ___FeatureID_clientDependency = 15;    
  public static final int ___FeatureID_constraint = 16;    
  public static final int ___FeatureID_importer = 17;    
  public static final int ___FeatureID_namespace = 18;    
  public static final int ___FeatureID_ownedElement = 19;    
  public static final int ___FeatureID_feature = 20;    
  public static final int ___FeatureID_literal = 21;    
  public static final int ___FeatureID_conversionExit = 22;    
  public static final int ___FeatureID_type = 23;    
  public static final int ___FeatureID____description = 24;    
  public static final int ___FeatureID____qualifiedNameOfType = 25;    
  public static final int ___FeatureID____deployUnit = 26;    
  

  public void initFeatureConstants(){

  	if (___mapFeatureId == null){
   	  ___mapFeatureId = new HashMap();
   	  ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
   	  // The "AllLanguages" names share the id of their plain feature. refGetValue tells them apart
   	  // by comparing the name again.
   	  ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
   	  ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
   	  ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
   	  ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
   	  ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
   	  ___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
   	  ___mapFeatureId.put("name", new Integer(___FeatureID_name));
   	  ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
   	  ___mapFeatureId.put("isAbstract", new Integer(___FeatureID_isAbstract));
   	  ___mapFeatureId.put("isOrdered", new Integer(___FeatureID_isOrdered));
   	  ___mapFeatureId.put("length", new Integer(___FeatureID_length));
   	  ___mapFeatureId.put("outputLength", new Integer(___FeatureID_outputLength));
   	  ___mapFeatureId.put("lowerCaseAllowed", new Integer(___FeatureID_lowerCaseAllowed));
   	  ___mapFeatureId.put("lastChangedBy", new Integer(___FeatureID_lastChangedBy));
   	  ___mapFeatureId.put("responsible", new Integer(___FeatureID_responsible));
   	  ___mapFeatureId.put("softwarePackage", new Integer(___FeatureID_softwarePackage));
   	  ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
   	  ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
   	  ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
   	  ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
   	  ___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement));
   	  ___mapFeatureId.put("feature", new Integer(___FeatureID_feature));
   	  ___mapFeatureId.put("literal", new Integer(___FeatureID_literal));
   	  ___mapFeatureId.put("conversionExit", new Integer(___FeatureID_conversionExit));
   	  ___mapFeatureId.put("type", new Integer(___FeatureID_type));
   	  ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
   	  ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
   	  ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
  	}
  }
  
  /**
   * @see javax.jmi.reflect.RefObject#refSetValue
   */ 
  public void refSetValue(String sName, Object value) {
    // Names are resolved through ___mapFeatureId. A null name gives InvalidNameException, and an
    // unknown name gives InvalidCallException before any cast is tried.
    assertConnectionOpen("refSetValue(...)");
    if (sName == null) throw new InvalidNameException(sName);

    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(sName);
    if(featureId == null) {
     throw new InvalidCallException(sName, null, "refSetValue()");
    }

    switch(featureId.intValue())
    {
      // Plain attributes are assigned directly. Unlike the public setters, this path skips the
      // read-only check and the changed-attribute list, but it still sets STATE_CHANGED.
      case ___FeatureID_textShort:
        // The value is stored only under the current connection language; other languages keep
        // their texts.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String)value);
        set___State(StateEnum.STATE_CHANGED);
        break;
    
      case ___FeatureID_textLong:
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String)value);
        set___State(StateEnum.STATE_CHANGED);
        break;
    
      // The result of the getter is discarded; the call only repeats the connection check. A new
      // tlogo that is an MMR instance gets this domain as its immediate composite.
      case ___FeatureID_tlogo:
        // Bi-directional composition support
        this.getTlogo();
        this.__tlogo = (TlogoKind)value;
        if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite(this);
        set___State(StateEnum.STATE_CHANGED);
        break;
    
      case ___FeatureID_originalLanguage:
        this.getOriginalLanguage();
        this.__originalLanguage = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
    
      case ___FeatureID_generated:
        this.isGenerated();
        // Boolean and int features need a Boolean or an Integer. A null value fails on unboxing
        // with NullPointerException, and any other type fails with ClassCastException.
        this.__generated = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
    
      case ___FeatureID_name:
        this.getName();
        this.__name = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
    
      case ___FeatureID_visibility:
        // Bi-directional composition support
        this.getVisibility();
        this.__visibility = (VisibilityKind)value;
        if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite(this);
        set___State(StateEnum.STATE_CHANGED);
        break;
    
      case ___FeatureID_isAbstract:
        this.isAbstract();
        this.__isAbstract = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
    
      case ___FeatureID_isOrdered:
        this.isOrdered();
        this.__isOrdered = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
    
      case ___FeatureID_length:
        this.getLength();
        this.__length = ((Integer)value).intValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
    
      case ___FeatureID_outputLength:
        this.getOutputLength();
        this.__outputLength = ((Integer)value).intValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
    
      case ___FeatureID_lowerCaseAllowed:
        this.isLowerCaseAllowed();
        this.__lowerCaseAllowed = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
    
      // References go through their public setters, so the read-only check does apply here.
      case ___FeatureID_lastChangedBy:
        this.setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
        break;
    
      case ___FeatureID_responsible:
        this.setResponsible((com.sap.ip.bi.businessinformation.User)value);
        break;
    
      case ___FeatureID_softwarePackage:
        this.setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
        break;
    
      // Multi-valued references are appended to with addAll, not replaced, and existing entries
      // stay. The value must be a non-null Collection.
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
        this.getFeature().addAll((java.util.List)value);
        break;
    
      case ___FeatureID_literal:
        this.getLiteral().addAll((java.util.Collection)value);
        break;
    
      case ___FeatureID_conversionExit:
        this.setConversionExit((com.sap.ip.bi.core.ConversionExit)value);
        break;
    
      case ___FeatureID_type:
        this.setType((com.sap.ip.bi.datatypes.ElementaryDataType)value);
        break;
    
      case ___FeatureID____description:
        this.set___Description((java.lang.String)value); 
        break;
    
      case ___FeatureID____qualifiedNameOfType:
        // The qualified name arrives in the encoded string form that refGetValue produces and is
        // decoded back into its parts.
        this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value)); 
        break;
    
      case ___FeatureID____deployUnit:
        this.set___DeployUnit((java.lang.String)value); 
        break;
    
      default:
        throw new InvalidCallException(sName, null, "refSetValue()");
    }  
  }

  /**
   * @see javax.jmi.reflect.RefObject#refGetValue
   */ 
  public Object refGetValue(String sName) {
    assertConnectionOpen("refGetValue(...)");
    if (sName == null) throw new InvalidNameException(sName);

    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(sName);
    if(featureId == null) {
     throw new InvalidCallException(sName, null, "refGetValue()");
    }

    Object oReturn = null;

    switch(featureId.intValue())
    {
      case ___FeatureID_textShort:
        // Unlike getTextShort, this reads only the in-memory map and never loads texts from the
        // repository. "textShortAllLanguages" returns the live map itself.
        if ( sName.compareTo("textShort") == 0 )
           oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        else if ( sName.compareTo("textShortAllLanguages") == 0 )
           oReturn = this.__textShort;    
        break;
    
      case ___FeatureID_textLong:
        if ( sName.compareTo("textLong") == 0 )
           oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        else if ( sName.compareTo("textLongAllLanguages") == 0 )
           oReturn = this.__textLong;    
        break;
    
      case ___FeatureID_tlogo:
        oReturn = this.getTlogo();
        break;
    
      case ___FeatureID_originalLanguage:
        oReturn = this.getOriginalLanguage();
        break;
    
      case ___FeatureID_generated:
        // Primitive attributes are returned boxed, so callers of refGetValue get a Boolean or an
        // Integer.
        oReturn = new Boolean(this.isGenerated());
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
    
      case ___FeatureID_isOrdered:
        oReturn = new Boolean(this.isOrdered());
        break;
    
      case ___FeatureID_length:
        oReturn = new Integer(this.getLength());
        break;
    
      case ___FeatureID_outputLength:
        oReturn = new Integer(this.getOutputLength());
        break;
    
      case ___FeatureID_lowerCaseAllowed:
        oReturn = new Boolean(this.isLowerCaseAllowed());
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
      case ___FeatureID_literal:
        oReturn = this.getLiteral();
        break;
      case ___FeatureID_conversionExit:
        oReturn = this.getConversionExit();
        break;
      case ___FeatureID_type:
        oReturn = this.getType();
        break;
      case ___FeatureID____description:
        oReturn = this.get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        // Returned in encoded string form, the same form refSetValue decodes.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit:
        oReturn = this.get___DeployUnit();
        break;
      default:
        throw new InvalidCallException(sName, null, "refSetValue()");

    }  

    return oReturn;
  }

  /**
   * @see javax.jmi.reflect.RefObject#refInvokeOperation
   */
  public Object refInvokeOperation(String operationName, java.util.List args) throws javax.jmi.reflect.RefException {
    // Domain has no operations. After the connection check, every call returns null whatever the
    // name and arguments.
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }

  /**
   * copies the contents (including transient attributes) from an other instance
   */
  public void ___copy(IMMRInstance o) {

    // The base class copies its own state first. The Domain fields follow only when the source is
    // a Domain; otherwise they keep their values.
    super.___copy(o);  

    if ( o instanceof com.sap.ip.bi.datatypes.Domain ){

      if ( __textShort == null ){
        __textShort = new HashMap();
      }
      // The maps are cleared and refilled rather than assigned. This instance keeps its own map
      // objects and does not share them with the source.
      __textShort.clear();
      __textShort.putAll(((com.sap.ip.bi.datatypes.Domain)o).getTextShortAllLanguages());

      if ( __textLong == null ){
        __textLong = new HashMap();
      }
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.datatypes.Domain)o).getTextLongAllLanguages());
      // Values are read through the source's getters, so the source's connection must be open.
      // References are not copied here.
      this.__tlogo = ((com.sap.ip.bi.datatypes.Domain)o).getTlogo();
      this.__originalLanguage = ((com.sap.ip.bi.datatypes.Domain)o).getOriginalLanguage();
      this.__generated = ((com.sap.ip.bi.datatypes.Domain)o).isGenerated();
      this.__name = ((com.sap.ip.bi.datatypes.Domain)o).getName();
      this.__visibility = ((com.sap.ip.bi.datatypes.Domain)o).getVisibility();
      this.__isAbstract = ((com.sap.ip.bi.datatypes.Domain)o).isAbstract();
      this.__isOrdered = ((com.sap.ip.bi.datatypes.Domain)o).isOrdered();
      this.__length = ((com.sap.ip.bi.datatypes.Domain)o).getLength();
      this.__outputLength = ((com.sap.ip.bi.datatypes.Domain)o).getOutputLength();
      this.__lowerCaseAllowed = ((com.sap.ip.bi.datatypes.Domain)o).isLowerCaseAllowed();
  
    }
  }

  /**
   * Deletes this domain together with its composed parts. The repository is flagged as running a
   * delete for the whole call. The flag is cleared only at the end, after the instance has been
   * removed from its class.
   */
  public void refDelete(){
    ((Repository)this.get___Repository()).setRefDeleteRunning(true);
    // delete complete tree
    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    
    
    Object val = ((javax.jmi.reflect.RefObject)this).refGetValue("textShort");    
    ro = (val instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) val : null;
    if ( ro != null ) list.add(ro);
    ((javax.jmi.reflect.RefObject)this).refSetValue("textShort", null); 
    
    
    val = ((javax.jmi.reflect.RefObject)this).refGetValue("textLong");    
    ro = (val instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) val : null;
    if ( ro != null ) list.add(ro);
    ((javax.jmi.reflect.RefObject)this).refSetValue("textLong", null); 
    
    // All parts are gathered into one list before anything is deleted. The deletes and link
    // removals below then run over that fixed list and not over the association query results.
    Collection c = null;  
    // ownedElement, feature and literal are the ends deleted along with the domain. Single-valued
    // references such as type or namespace are only unlinked, through removeAllLinks on this
    // instance.
    c = (Collection) ((javax.jmi.reflect.RefObject)this).refGetValue("ownedElement");
    for ( i = c.iterator() ; i.hasNext(); ){
      ro = (javax.jmi.reflect.RefObject)i.next();
      if ( ro != null ) list.add(ro);
    }
    
    
    c = (Collection) ((javax.jmi.reflect.RefObject)this).refGetValue("feature");
    for ( i = c.iterator() ; i.hasNext(); ){
      ro = (javax.jmi.reflect.RefObject)i.next();
      if ( ro != null ) list.add(ro);
    }
    
    
    c = (Collection) ((javax.jmi.reflect.RefObject)this).refGetValue("literal");
    for ( i = c.iterator() ; i.hasNext(); ){
      ro = (javax.jmi.reflect.RefObject)i.next();
      if ( ro != null ) list.add(ro);
    }
    
    
    // The domain itself goes last, so its own links are removed only after every part has been
    // deleted and unlinked.
    list.add(this);
    
    for ( i = list.iterator() ; i.hasNext(); ){
      ro = (javax.jmi.reflect.RefObject)i.next();
      if ( ro != null ){
        // This instance is skipped because its refDelete is the one already running, and calling
        // it again would recurse without end. Its links are still removed on the next line.
        if ( !ro.equals(this) ) ro.refDelete();
        this.get___Repository().removeAllLinks(ro);
      }  
    }

    // Removal from the class comes only after the links of the domain and all its parts are gone.
    RefClass rcl = this.refClass();
    ((IRefClass)rcl).deleteInstance(this);
    ((Repository)this.get___Repository()).setRefDeleteRunning(false);
  }
  
  /**
   * Maps each attribute name to its map of language to text. The textShort and textLong values are
   * the instance's own maps, not copies.
   */
  public java.util.Map get___AllTextsLanguageDependent(){
    Map map = new HashMap();      
    map.put("___description", this.get___Descriptions()); 
    map.put("textShort", this.getTextShortAllLanguages()); 
    map.put("textLong", this.getTextLongAllLanguages()); 
    return map;    
  }
  
  
  /**
   * tlogo and visibility are composite parts when they are MMR instances, so they are moved to the
   * same repository as this domain.
   */
  public void set___Repository(IRepository repository){
    super.set___Repository(repository);
    
    if ( __tlogo instanceof IMMRInstance ){
      ((IMMRInstance)__tlogo).set___Repository(repository);
    }
    
    if ( __visibility instanceof IMMRInstance ){
      ((IMMRInstance)__visibility).set___Repository(repository);
    }
    
  }  
  
  /**
   * The transient state of the composite parts tlogo and visibility is cleared along with this
   * instance's.
   */
  public void clearTransientAttributes(){  
    super.clearTransientAttributes();
    
    if ( __tlogo instanceof IMMRInstance ){
      ((IMMRInstance)__tlogo).clearTransientAttributes();
   }  
   
    
    if ( __visibility instanceof IMMRInstance ){
      ((IMMRInstance)__visibility).clearTransientAttributes();
   }  
   
    
  }

  /**
   * Only language-independent attributes are included. textShort and textLong come from
   * get___AllTextsLanguageDependent, and references are left out. Primitives are boxed.
   */
  public java.util.Map get___AttributesValues(){
    Map map = new HashMap();
    
    map.put("tlogo", this.getTlogo()); 
    
    map.put("originalLanguage", this.getOriginalLanguage()); 
    
    map.put("generated", new Boolean(this.isGenerated())); 
    
    map.put("name", this.getName()); 
    
    map.put("visibility", this.getVisibility()); 
    
    map.put("isAbstract", new Boolean(this.isAbstract())); 
    
    map.put("isOrdered", new Boolean(this.isOrdered())); 
    
    map.put("length", new Integer(this.getLength())); 
    
    map.put("outputLength", new Integer(this.getOutputLength())); 
    
    map.put("lowerCaseAllowed", new Boolean(this.isLowerCaseAllowed())); 
            
    return map; 
  }     

  /**
   * Adds every reference, plus the two composite attributes tlogo and visibility, to the transient
   * field names collected by the base class.
   */
  protected void ___getFieldsTransient(Set transientFields) {
  	super.___getFieldsTransient(transientFields);
      
        transientFields.add("lastChangedBy");
    
    
    
    
    
 
            transientFields.add("tlogo");
    
 
            transientFields.add("responsible");
    
 
            transientFields.add("softwarePackage");
    
 
            transientFields.add("visibility");
    
 
            transientFields.add("clientDependency");
    
 
            transientFields.add("constraint");
    
 
            transientFields.add("importer");
    
 
            transientFields.add("namespace");
    
 
            transientFields.add("ownedElement");
    
 
            transientFields.add("feature");
    
 
            transientFields.add("literal");
    
 
            transientFields.add("conversionExit");
    
 
            transientFields.add("type");
    
  }
  
}
