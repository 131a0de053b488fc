package com.sap.ip.bi.bex.impl;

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

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class WebItem
	extends RefObject
	implements Serializable
 ,	IMMRInstance
 , com.sap.ip.bi.bex.WebItem
{

	/**
	 * Changing this value makes previously serialised instances unreadable.
	 */
	static final long serialVersionUID = -1407219609L;

 public WebItem() {super();___init();}

 public WebItem(IRepository repository) {super(repository);___init();}

	// language dependent texts, keyed by language
	protected Map __textShort = new HashMap();

     public String getTextShort()
   {
    assertConnectionOpen("___createInstance(...)");

    if ((get___Repository())!=null){
    String langu =  (get___Repository().getConnection()).
    	getConnectionSpec().getLocale().getLanguage() ; 
    // The cache is keyed by the language of the connection locale only, for example "de" for a
    // German locale. A hit returns the cached text without touching the repository.
    String desc = (String) __textShort.get( langu) ;
       if ((desc) == (null)){  
					     // On a cache miss, every text the repository holds for this language is
					     // loaded and pushed through refSetValue. Each returned attribute name
					     // must therefore be known to the feature map, or refSetValue throws
					     // InvalidCallException. Each refSetValue call also marks this instance
					     // STATE_CHANGED.
					     Map map = get___Repository().selectTexts( getMmrId(),langu)  ;
       Iterator iter = (map).keySet().iterator() ;
       while ((iter).hasNext()){
          String atrName = (String) iter.next() ;
          String txt =(String)  map.get(atrName) ;			    
          // Only the "textShort" entry becomes the returned text and the cache entry. If the
          // repository has none, null is returned and the next call queries the repository again.
          if ( atrName.compareTo("textShort") == 0 ){
              desc = txt  ; 
         		__textShort.put(langu, desc );
          }
				  refSetValue( atrName, (Object)txt);	
      } // end while
      }  // end if 
	 return  desc ;  
   } // end if is connected 
  // Without a repository no lookup happens and the result is null, even if texts were set earlier.
  return null ; 
   } // end method getTextShort 		

			/**
			 * Returns the live map, not a copy. Changes made through it neither mark the instance
			 * changed nor record a changed attribute name.
			 */
			public Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException  {
  				 return __textShort ;
	}// end method getTextShortAllLanguages

    public Map get__textShort() {
    	return __textShort;
    }

    /**
     * Merges into the existing map rather than replacing it; a null argument is ignored. No
     * connection check and no state change happen here.
     */
    public void set__textShort(Map data) {
      if ( data!=null ) {
        __textShort.putAll( data );
      }
    }


    public void setTextShort(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    // Writes to a read-only instance are silently dropped, with no exception. The same rule
    // applies to every setter below.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    if (__textShort==null){
       __textShort = new HashMap();
    }
  
    // Without a repository there is no language key, so the text is not stored. The attribute name
    // is still recorded as changed below.
    if (get___Repository()!=null ){
      String  langu = (get___Repository().getConnection()).
    		getConnectionSpec().getLocale().getLanguage() ; 
      __textShort.put(langu, newValue) ;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textShort");
 } // end method setTextShort


	// language dependent texts, keyed by language
	protected Map __textLong = new HashMap();

     public String getTextLong()
   {
    assertConnectionOpen("___createInstance(...)");

    if ((get___Repository())!=null){
    String langu =  (get___Repository().getConnection()).
    	getConnectionSpec().getLocale().getLanguage() ; 
    String desc = (String) __textLong.get( langu) ;
       if ((desc) == (null)){  
					     // This reads the "textLong" entry, as getTextShort reads "textShort", and each
					     // loaded text is passed through refSetValue in the same way.
					     Map map = get___Repository().selectTexts( getMmrId(),langu)  ;
       Iterator iter = (map).keySet().iterator() ;
       while ((iter).hasNext()){
          String atrName = (String) iter.next() ;
          String txt =(String)  map.get(atrName) ;			    
          if ( atrName.compareTo("textLong") == 0 ){
              desc = txt  ; 
         		__textLong.put(langu, desc );
          }
				  refSetValue( atrName, (Object)txt);	
      } // end while
      }  // end if 
	 return  desc ;  
   } // end if is connected 
  return null ; 
   } // end method getTextLong 		

			public Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException  {
  				 return __textLong ;
	}// end method getTextLongAllLanguages

    public Map get__textLong() {
    	return __textLong;
    }

    public void set__textLong(Map data) {
      if ( data!=null ) {
        __textLong.putAll( data );
      }
    }


    public void setTextLong(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    if (__textLong==null){
       __textLong = new HashMap();
    }
  
    if (get___Repository()!=null ){
      String  langu = (get___Repository().getConnection()).
    		getConnectionSpec().getLocale().getLanguage() ; 
      __textLong.put(langu, newValue) ;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textLong");
 } // end method setTextLong


 
  protected TlogoKind __tlogo ;

		public TlogoKind getTlogo()
	{
    assertConnectionOpen("___createInstance(...)");

		return  __tlogo;
	}

		public void setTlogo(TlogoKind newValue)
	{
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __tlogo = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("tlogo");
	} // end method setTlogo

    /**
     * String form of the enum for serialisation; a null enum gives null rather than "null".
     */
    public String get__tlogo() {
      if ( __tlogo == null ) {
        return null;
      }
      return __tlogo.toString();
    }

    /**
     * Assigns the field directly. There is no connection check, read-only check or state change,
     * unlike setTlogo.
     */
    public void set__tlogo( String value ) {
       this.__tlogo = TlogoKindEnum.forName(value) ;
   }


	protected String __originalLanguage = null;

     public String getOriginalLanguage()
   {
    assertConnectionOpen("___createInstance(...)");

    return  __originalLanguage ;  
   } // end method getOriginalLanguage 		


    public void setOriginalLanguage(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __originalLanguage = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("originalLanguage");
 } // end method setOriginalLanguage


 
  protected boolean __generated = false;

     public boolean isGenerated()
	{
    assertConnectionOpen("___createInstance(...)");

		return  __generated;
	}

    public void setGenerated(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __generated = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("generated");
 } // end method setGenerated

 
	protected String __contentRelease = null;

     public String getContentRelease()
   {
    assertConnectionOpen("___createInstance(...)");

    return  __contentRelease ;  
   } // end method getContentRelease 		


    public void setContentRelease(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __contentRelease = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentRelease");
 } // end method setContentRelease


	protected String __contentTimeStamp = null;

     public String getContentTimeStamp()
   {
    assertConnectionOpen("___createInstance(...)");

    return  __contentTimeStamp ;  
   } // end method getContentTimeStamp 		


    public void setContentTimeStamp(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __contentTimeStamp = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentTimeStamp");
 } // end method setContentTimeStamp


	protected String __componentBct = null;

     public String getComponentBct()
   {
    assertConnectionOpen("___createInstance(...)");

    return  __componentBct ;  
   } // end method getComponentBct 		


    public void setComponentBct(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __componentBct = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    // The recorded name is "componentBCT", not "componentBct", matching the key in the feature map
    // and in get___AttributesValues.
    add___AttributeNamesChanged("componentBCT");
 } // end method setComponentBct


	protected String __lastChangeAt = null;

     public String getLastChangeAt()
   {
    assertConnectionOpen("___createInstance(...)");

    return  __lastChangeAt ;  
   } // end method getLastChangeAt 		


    public void setLastChangeAt(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __lastChangeAt = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("lastChangeAt");
 } // end method setLastChangeAt


 
  protected ObjectStatusKind __objectStatus = null;

		public ObjectStatusKind getObjectStatus()
	{
    assertConnectionOpen("___createInstance(...)");

		return  __objectStatus;
	}

		public void setObjectStatus(ObjectStatusKind newValue)
	{
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __objectStatus = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectStatus");
	} // end method setObjectStatus

    public String get__objectStatus() {
      if ( __objectStatus == null ) {
        return null;
      }
      return __objectStatus.toString();
    }

    public void set__objectStatus( String value ) {
       this.__objectStatus = ObjectStatusKindEnum.forName(value) ;
   }

 
  protected ObjectVersionKind __objectVersion ;

		public ObjectVersionKind getObjectVersion()
	{
    assertConnectionOpen("___createInstance(...)");

		return  __objectVersion;
	}

		public void setObjectVersion(ObjectVersionKind newValue)
	{
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __objectVersion = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectVersion");
	} // end method setObjectVersion

    public String get__objectVersion() {
      if ( __objectVersion == null ) {
        return null;
      }
      return __objectVersion.toString();
    }

    public void set__objectVersion( String value ) {
       this.__objectVersion = ObjectVersionKindEnum.forName(value) ;
   }

 
	protected String __owner = null;

     public String getOwner()
   {
    assertConnectionOpen("___createInstance(...)");

    return  __owner ;  
   } // end method getOwner 		


    public void setOwner(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __owner = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("owner");
 } // end method setOwner


	protected String __icon = null;

     public String getIcon()
   {
    assertConnectionOpen("___createInstance(...)");

    return  __icon ;  
   } // end method getIcon 		


    public void setIcon(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __icon = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("icon");
 } // end method setIcon


	protected String __queryElementType = null;

     public String getQueryElementType()
   {
    assertConnectionOpen("___createInstance(...)");

    return  __queryElementType ;  
   } // end method getQueryElementType 		


    public void setQueryElementType(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __queryElementType = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("queryElementType");
 } // end method setQueryElementType


	protected String __techname = null;

     public String getTechname()
   {
    assertConnectionOpen("___createInstance(...)");

    return  __techname ;  
   } // end method getTechname 		


    public void setTechname(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __techname = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("techname");
 } // end method setTechname


 
  protected OriginKind __origin = null;

		public OriginKind getOrigin()
	{
    assertConnectionOpen("___createInstance(...)");

		return  __origin;
	}

		public void setOrigin(OriginKind newValue)
	{
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __origin = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("origin");
	} // end method setOrigin

    public String get__origin() {
      if ( __origin == null ) {
        return null;
      }
      return __origin.toString();
    }

    public void set__origin( String value ) {
       this.__origin = OriginKindEnum.forName(value) ;
   }

 
	protected String __name = null;

     public String getName()
   {
    assertConnectionOpen("___createInstance(...)");

    return  __name ;  
   } // end method getName 		


    public void setName(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __name = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
 } // end method setName

  
  /**
    *  Returns the value of the ___NameMetamodelSpecific attribute. 
    *
    * @return String
    * @see setName
  */
  protected String get___NameMetamodelSpecific() {
  	return __name;
  }


 
  protected VisibilityKind __visibility ;

		public VisibilityKind getVisibility()
	{
    assertConnectionOpen("___createInstance(...)");

		return  __visibility;
	}

		public void setVisibility(VisibilityKind newValue)
	{
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __visibility = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");
	} // end method setVisibility

    public String get__visibility() {
      if ( __visibility == null ) {
        return null;
      }
      return __visibility.toString();
    }

    public void set__visibility( String value ) {
       this.__visibility = (VisibilityKind) VisibilityKindEnum.forName(value) ;
   }

 
  protected boolean __isAbstract = false;

     public boolean isAbstract()
	{
    assertConnectionOpen("___createInstance(...)");

		return  __isAbstract;
	}

    public void setAbstract(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
  	} 
    __isAbstract = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isAbstract");
 } // end method setAbstract

 




			



	

			

		public User getLastChangedBy() 
	{
	    assertConnectionOpen ("getLastChangedBy");
		// Single-valued association: the first element of the link list is returned, or null when
		// the list is null or empty.
		List list  = get___Repository ().getAssociationsContainer().querySecondEnd ("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next ();
		}
		return (User) o;
	} // end method getLastChangedBy

		public void setLastChangedBy (User newValue)
	{
	 	assertConnectionOpen ("setLastChangedBy");

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
	  	} 
		// Links newValue as the first end and this instance as the second, matching the
		// querySecondEnd lookup in the getter. Unlike the attribute setters, this neither sets
		// STATE_CHANGED nor records a changed attribute name.
		get___Repository ().getAssociationsContainer ().refAddLink ("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	} // end method setLastChangedBy

			



	

			

		public User getResponsible() 
	{
	    assertConnectionOpen ("getResponsible");
		List list  = get___Repository ().getAssociationsContainer().querySecondEnd ("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next ();
		}
		return (User) o;
	} // end method getResponsible

		public void setResponsible (User newValue)
	{
	 	assertConnectionOpen ("setResponsible");

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
	  	} 
		get___Repository ().getAssociationsContainer ().refAddLink ("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	} // end method setResponsible

			



	

			

		public SoftwarePackage getSoftwarePackage() 
	{
	    assertConnectionOpen ("getSoftwarePackage");
		List list  = get___Repository ().getAssociationsContainer().querySecondEnd ("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next ();
		}
		return (SoftwarePackage) o;
	} // end method getSoftwarePackage

		public void setSoftwarePackage (SoftwarePackage newValue)
	{
	 	assertConnectionOpen ("setSoftwarePackage");

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
	  	} 
		get___Repository ().getAssociationsContainer ().refAddLink ("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	} // end method setSoftwarePackage

			



	

			

		public Collection getDependsOn() 
	{
	    assertConnectionOpen ("getDependsOn");
		// Read-only instances get an unmodifiable wrapper. Otherwise the repository's list itself
		// is returned, and refSetValue relies on this to add links through addAll.
		List list  = get___Repository ().getAssociationsContainer().querySecondEnd ("A8A4E8D7-EF41-4722-2426-9347FF36", this);

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
	  	} 
		return (Collection)list;
	} // end method getDependsOn

			



	

			

		public Collection getUsedBy() 
	{
	    assertConnectionOpen ("getUsedBy");
		// Same association id as getDependsOn, queried from the opposite end, so the two getters
		// are inverse views of one link set.
		List list  = get___Repository ().getAssociationsContainer().queryFirstEnd ("A8A4E8D7-EF41-4722-2426-9347FF36", this);

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
	  	} 
		return (Collection)list;
	} // end method getUsedBy

			



	

			

		public Collection getSendDataTo() 
	{
	    assertConnectionOpen ("getSendDataTo");
		List list  = get___Repository ().getAssociationsContainer().querySecondEnd ("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
	  	} 
		return (Collection)list;
	} // end method getSendDataTo

			



	

			

		public Collection getReceiveDataFrom() 
	{
	    assertConnectionOpen ("getReceiveDataFrom");
		// Inverse of getSendDataTo over the same association id.
		List list  = get___Repository ().getAssociationsContainer().queryFirstEnd ("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
	  	} 
		return (Collection)list;
	} // end method getReceiveDataFrom

			



	

			

		public Collection getDisplayedIn() 
	{
	    assertConnectionOpen ("getDisplayedIn");
		List list  = get___Repository ().getAssociationsContainer().queryFirstEnd ("EF32E944-DB8F-4E51-2A71-A36DB77A", this);

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
	  	} 
		return (Collection)list;
	} // end method getDisplayedIn

			



	

			

		public TlogoObjectType getObjectType() 
	{
	    assertConnectionOpen ("getObjectType");
		List list  = get___Repository ().getAssociationsContainer().querySecondEnd ("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next ();
		}
		return (TlogoObjectType) o;
	} // end method getObjectType

		public void setObjectType (TlogoObjectType newValue)
	{
	 	assertConnectionOpen ("setObjectType");

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
	  	} 
		get___Repository ().getAssociationsContainer ().refAddLink ("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	} // end method setObjectType

			



	

			

		public Collection getClientDependency() 
	{
	    assertConnectionOpen ("getClientDependency");
		List list  = get___Repository ().getAssociationsContainer().queryFirstEnd ("3324DF486388EE7CF6FA6E67255CC16F", this);

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
	  	} 
		return (Collection)list;
	} // end method getClientDependency

			



	

			

		public Collection getConstraint() 
	{
	    assertConnectionOpen ("getConstraint");
		List list  = get___Repository ().getAssociationsContainer().queryFirstEnd ("E4CA6937DCEC88F89772945D6B256E1F", this);

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
	  	} 
		return (Collection)list;
	} // end method getConstraint

			



	

			

		public Collection getImporter() 
	{
	    assertConnectionOpen ("getImporter");
		List list  = get___Repository ().getAssociationsContainer().queryFirstEnd ("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
	  	} 
		return (Collection)list;
	} // end method getImporter

			



	

			

		public org.omg.cwm.objectmodel.core.Namespace getNamespace() 
	{
	    assertConnectionOpen ("getNamespace");
		// This association is shared with getOwnedElement, which reads the second end. Here this
		// instance is looked up at the first end.
		List list  = get___Repository ().getAssociationsContainer().queryFirstEnd ("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next ();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	} // end method getNamespace

		public void setNamespace (org.omg.cwm.objectmodel.core.Namespace newValue)
	{
	 	assertConnectionOpen ("setNamespace");

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return ;
	  	} 
		// The argument order is the reverse of the other single-valued setters: this instance is
		// the first end and newValue the second. Swapping them would change which side
		// getNamespace and getOwnedElement see.
		get___Repository ().getAssociationsContainer ().refAddLink ("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	} // end method setNamespace

			



	

			

		public Collection getOwnedElement() 
	{
	    assertConnectionOpen ("getOwnedElement");
		List list  = get___Repository ().getAssociationsContainer().querySecondEnd ("4DC871F51C292007848254BD1D27EC2D", this);

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
	  	} 
		return (Collection)list;
	} // end method getOwnedElement

			



	

			

		public List getFeature() 
	{
	    assertConnectionOpen ("getFeature");
		List list  = get___Repository ().getAssociationsContainer().queryFirstEnd ("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

	    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	    	return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
	  	} 
		return list;
	} // end method getFeature

 



	/**
	 * Requires a repository with an open connection, because the language key for both texts is
	 * read from it immediately. The texts are stored only under the current language.
	 */
	public WebItem(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {

    super(repository);
    ___init();
	 __textShort.put(get___Repository().getConnection().
    	getConnectionSpec().getLocale().getLanguage(), textShort) ;

	 __textLong.put(get___Repository().getConnection().
    	getConnectionSpec().getLocale().getLanguage(), textLong) ;

			__tlogo = tlogo ; 
		// Enum values that are themselves repository instances get this instance set as their
		// immediate composite. Values of other types are only referenced.
		if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)tlogo).set___ImmediateComposite(this);
		} // end if

	__originalLanguage = originalLanguage;

	__generated = generated;

	__contentRelease = contentRelease;

	__contentTimeStamp = contentTimeStamp;

	__componentBct = componentBct;

	__lastChangeAt = lastChangeAt;

			__objectStatus = objectStatus ; 
		if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)objectStatus).set___ImmediateComposite(this);
		} // end if

			__objectVersion = objectVersion ; 
		if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)objectVersion).set___ImmediateComposite(this);
		} // end if

	__owner = owner;

	__icon = icon;

	__queryElementType = queryElementType;

	__techname = techname;

			__origin = origin ; 
		if (origin instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)origin).set___ImmediateComposite(this);
		} // end if

	__name = name;

			__visibility = visibility ; 
		if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
		} // end if

	__isAbstract = isAbstract;

  	// Finish constructor 
	} //end Constructor	  
   
   
  /**
   * Fixes the type metadata; every constructor calls this right after super so the instance is
   * typed before any attribute is set.
   */
  private void ___init() {
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new String[]{"bi", "bex", "WebItem"}; //  model level.
      ___mofIdMetaObject = "9DD59F4E486227EFA0A982D401FD1E75";
      ___qualifiedNameImmediatePackage = new String[]{"bi", "bex"};// model level.
    	} 



  
  
  /** Creates a new instance with the same mmr id and copies the current state into it.
	*/
	public IMMRInstance ___clone() {

		IMMRInstance mmri;

    	// The copy gets the same mmr id as this instance, so both refer to the same repository
    	// object.
    	mmri = new WebItem(get___Repository());

		mmri.setMmrId(this.getMmrId());

			mmri.___copy(this);

		return mmri ;
	} // end method ___clone


	/**
	  * Tells the WebItem Bean that checks of its value for constraints
	  * should be performed.
	  */
	public boolean throwsConstraintViolations(){
		return true;
	}
   

	public   void set___MofIdMetaObject(String mofIdMetaObject){
    // meta and id of the meta object are fixed and can't be altered.
	}
		

	/**
	 * Built lazily on the first refSetValue or refGetValue and then shared by all instances of the
	 * class.
	 */
	private static transient  Map ___mapFeatureId = null;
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
	 * The ids 34 to 36 address base-class attributes, which are reached through the set___ and
	 * get___ accessors.
	 */
	public static final int ___FeatureID____description = 34;
	public static final int ___FeatureID____qualifiedNameOfType = 35;
	public static final int ___FeatureID____deployUnit = 36;

	public void initFeatureConstants(){
	if ( ___mapFeatureId == null) 
	{
			  	___mapFeatureId = new HashMap();
  			  	___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
  			  	// The "AllLanguages" aliases share the id of the plain text feature. refGetValue
  			  	// uses the name to choose between the current-language text and the whole map.
  			  	___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
  			  	___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
  			  	___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			  	___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
			  	___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
			  	___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
			  	___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
			  	___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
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
			} // end if
		} // end method

	/**
	 * Reflective setter: a null name throws InvalidNameException, and an unknown name throws
	 * InvalidCallException. Unlike the typed setters, the attribute branches do not check for a
	 * read-only state and do not record a changed attribute name; they only set STATE_CHANGED.
	 */
	public void refSetValue(String featureName,Object value) 
	{
	    assertConnectionOpen ("refSetValue(...)");
 	     if (featureName==null){
 	     	throw new javax.jmi.reflect.InvalidNameException(featureName);
 	 	}
  		com.sap.ip.bi.bex.impl.WebItem.this.initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
		
    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID_textShort){   
	       ////////////////////// begin inlining
		    __textShort.put(get___Repository().getConnection().
    			getConnectionSpec().getLocale().getLanguage(), (String) value) ;
	        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		      	//////////////////////end inlining

			return ;	
		} // end if


    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID_textLong){   
	       ////////////////////// begin inlining
		    __textLong.put(get___Repository().getConnection().
    			getConnectionSpec().getLocale().getLanguage(), (String) value) ;
	        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		      	//////////////////////end inlining

			return ;	
		} // end if


		// attribute tlogo (modeled as enum). Enumeration Type (java classkind) : TlogoKind.	
		// Not modeled as collection in a 1..1 association.
		if (featureId == ___FeatureID_tlogo){   
		   // The result is discarded. The call only repeats the connection check done by the
		   // getter.
		   getTlogo();  
	       ////////////////////// begin inlining
			__tlogo = (TlogoKind)value; 
			
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			} // end if
			
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID_originalLanguage){   
		   getOriginalLanguage();  
	       ////////////////////// begin inlining
			__originalLanguage = (String)value; 
			
			
			
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


	
			// A boolean feature expects a Boolean value. Any other type makes the cast fail with
			// ClassCastException, and null fails on unboxing.
			if (featureId == ___FeatureID_generated){   
		  isGenerated(); 
	       ////////////////////// begin inlining
			__generated = (((Boolean)value).booleanValue()); 

										 
	         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if



    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID_contentRelease){   
		   getContentRelease();  
	       ////////////////////// begin inlining
			__contentRelease = (String)value; 
			
			
			
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID_contentTimeStamp){   
		   getContentTimeStamp();  
	       ////////////////////// begin inlining
			__contentTimeStamp = (String)value; 
			
			
			
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID_componentBct){   
		   getComponentBct();  
	       ////////////////////// begin inlining
			__componentBct = (String)value; 
			
			
			
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID_lastChangeAt){   
		   getLastChangeAt();  
	       ////////////////////// begin inlining
			__lastChangeAt = (String)value; 
			
			
			
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


		// attribute objectStatus (modeled as enum). Enumeration Type (java classkind) : ObjectStatusKind.	
		// Not modeled as collection in a 1..1 association.
		if (featureId == ___FeatureID_objectStatus){   
		   getObjectStatus();  
	       ////////////////////// begin inlining
			__objectStatus = (ObjectStatusKind)value; 
			
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			} // end if
			
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


		// attribute objectVersion (modeled as enum). Enumeration Type (java classkind) : ObjectVersionKind.	
		// Not modeled as collection in a 1..1 association.
		if (featureId == ___FeatureID_objectVersion){   
		   getObjectVersion();  
	       ////////////////////// begin inlining
			__objectVersion = (ObjectVersionKind)value; 
			
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			} // end if
			
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID_owner){   
		   getOwner();  
	       ////////////////////// begin inlining
			__owner = (String)value; 
			
			
			
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID_icon){   
		   getIcon();  
	       ////////////////////// begin inlining
			__icon = (String)value; 
			
			
			
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID_queryElementType){   
		   getQueryElementType();  
	       ////////////////////// begin inlining
			__queryElementType = (String)value; 
			
			
			
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID_techname){   
		   getTechname();  
	       ////////////////////// begin inlining
			__techname = (String)value; 
			
			
			
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


		// attribute origin (modeled as enum). Enumeration Type (java classkind) : OriginKind.	
		// Not modeled as collection in a 1..1 association.
		if (featureId == ___FeatureID_origin){   
		   getOrigin();  
	       ////////////////////// begin inlining
			__origin = (OriginKind)value; 
			
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			} // end if
			
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID_name){   
		   getName();  
	       ////////////////////// begin inlining
			__name = (String)value; 
			
			
			
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


		// attribute visibility (modeled as enum). Enumeration Type (java classkind) : VisibilityKind.	
		// Not modeled as collection in a 1..1 association.
		if (featureId == ___FeatureID_visibility){   
		   getVisibility();  
	       ////////////////////// begin inlining
			__visibility = (VisibilityKind)value; 
			
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			} // end if
			
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


		if (featureId == ___FeatureID_isAbstract){   
		  isAbstract(); 
	       ////////////////////// begin inlining
			__isAbstract = (((Boolean)value).booleanValue()); 

										 
	         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
			
          	//////////////////////end inlining

			return ;	
		} // end if


		// association [single valued] end 
		// Here single valued inverse. add bean containment
		
		if (featureId == ___FeatureID_lastChangedBy){
		
				
			// Single-valued associations go through the typed setter, which adds a link and
			// honours the read-only state.
			setLastChangedBy((User)value);
			return ;
		} // end if


		// association [single valued] end 
		// Here single valued inverse. add bean containment
		
		if (featureId == ___FeatureID_responsible){
		
				
			setResponsible((User)value);
			return ;
		} // end if


		// association [single valued] end 
		// Here single valued inverse. add bean containment
		
		if (featureId == ___FeatureID_softwarePackage){
		
				
			setSoftwarePackage((SoftwarePackage)value);
			return ;
		} // end if


		// association [multiple valued] end 
		// Here multi valued. add bean containement 
		
		if (featureId == ___FeatureID_dependsOn){
		
				
			getDependsOn().addAll ((Collection)value);
			// Multi-valued values are added to the current links, not substituted, so existing
			// links remain. The value must be a Collection.
			return ;
		} // end if


		// association [multiple valued] end 
		// Here multi valued. add bean containement 
		
		if (featureId == ___FeatureID_usedBy){
		
				
			getUsedBy().addAll ((Collection)value);
			return ;
		} // end if


		// association [multiple valued] end 
		// Here multi valued. add bean containement 
		
		if (featureId == ___FeatureID_sendDataTo){
		
				
			getSendDataTo().addAll ((Collection)value);
			return ;
		} // end if


		// association [multiple valued] end 
		// Here multi valued. add bean containement 
		
		if (featureId == ___FeatureID_receiveDataFrom){
		
				
			getReceiveDataFrom().addAll ((Collection)value);
			return ;
		} // end if


		// association [multiple valued] end 
		// Here multi valued. add bean containement 
		
		if (featureId == ___FeatureID_displayedIn){
		
				
			getDisplayedIn().addAll ((Collection)value);
			return ;
		} // end if


		// association [single valued] end 
		// Here single valued inverse. add bean containment
		
		if (featureId == ___FeatureID_objectType){
		
				
			setObjectType((TlogoObjectType)value);
			return ;
		} // end if


		// association [multiple valued] end 
		// Here multi valued. add bean containement 
		
		if (featureId == ___FeatureID_clientDependency){
		
				
			getClientDependency().addAll ((Collection)value);
			return ;
		} // end if


		// association [multiple valued] end 
		// Here multi valued. add bean containement 
		
		if (featureId == ___FeatureID_constraint){
		
				
			getConstraint().addAll ((Collection)value);
			return ;
		} // end if


		// association [multiple valued] end 
		// Here multi valued. add bean containement 
		
		if (featureId == ___FeatureID_importer){
		
				
			getImporter().addAll ((Collection)value);
			return ;
		} // end if


		// association [single valued] end 
		// Here single valued inverse. add bean containment
		
		if (featureId == ___FeatureID_namespace){
		
				
			setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
			return ;
		} // end if


		// association [multiple valued] end 
		// Here multi valued. add bean containement 
		
		if (featureId == ___FeatureID_ownedElement){
		
				
			getOwnedElement().addAll ((Collection)value);
			return ;
		} // end if


		// association [multiple valued] end 
		// Here multi valued. add bean containement 
		
		if (featureId == ___FeatureID_feature){
		
				
			getFeature().addAll ((List)value);
			// feature is an ordered end, so a List is required here.
			return ;
		} // end if


    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID____description){   
	       ////////////////////// begin inlining
			set___Description((String)value); 
		 		//////////////////////end inlining

			return ;	
		} // end if


		// The value is the encoded string form, which is decoded into the name array. refGetValue
		// encodes it again, so the two calls round-trip.
		if (featureId == ___FeatureID____qualifiedNameOfType){   
	       ////////////////////// begin inlining
			set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value)); 
		 		//////////////////////end inlining

			return ;	
		} // end if


    	// Set feature with javabasic type String ( Name )
		if (featureId == ___FeatureID____deployUnit){   
	       ////////////////////// begin inlining
			set___DeployUnit((String)value); 
		 		//////////////////////end inlining

			return ;	
		} // end if


		// unknown feature id
		throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
    } // end method

	public Object refGetValue(String featureName) 
	{
	    assertConnectionOpen ("refGetValue(...)");
 	     if (featureName==null){
 	     	throw new javax.jmi.reflect.InvalidNameException(featureName);
 	 	}
  		com.sap.ip.bi.bex.impl.WebItem.this.initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
		}
		
		// Stays null when an id matches no branch. Names are validated above, so every known name
		// sets a value.
		Object oReturn = null; // the return value of the method.
    	// Getting simple attribute 
		if (featureId == ___FeatureID_textShort){   
     		// For "textShort" the text of the current connection language is returned, for
     		// "textShortAllLanguages" the live map.
     		if (featureName.compareTo("textShort") == 0) {
		    	oReturn = __textShort.get( get___Repository().getConnection().
    				getConnectionSpec().getLocale().getLanguage() ) ;  
    	 	} 
    	 	else { 
    	    	if (featureName.compareTo("textShortAllLanguages") == 0) {
	 				oReturn =__textShort;
    	    	}  //end compare text short
    	    } // end if
    	} // end if


    	// Getting simple attribute 
		if (featureId == ___FeatureID_textLong){   
     		if (featureName.compareTo("textLong") == 0) {
		    	oReturn = __textLong.get( get___Repository().getConnection().
    				getConnectionSpec().getLocale().getLanguage() ) ;  
    	 	} 
    	 	else { 
    	    	if (featureName.compareTo("textLongAllLanguages") == 0) {
	 				oReturn =__textLong;
    	    	}  //end compare text long
    	    } // end if
    	} // end if


		// attribute [Enum]  SingleValued  
		if (featureId == ___FeatureID_tlogo){   
			oReturn = getTlogo();   
    	} // end if


		// Getting simple attribute 
		if (featureId == ___FeatureID_originalLanguage){   
			oReturn = getOriginalLanguage();   
    	} // end if


	
			if (featureId == ___FeatureID_generated){   
		  // Primitive booleans are returned boxed.
		  oReturn = new Boolean(isGenerated());  
    	} // end if



		// Getting simple attribute 
		if (featureId == ___FeatureID_contentRelease){   
			oReturn = getContentRelease();   
    	} // end if


		// Getting simple attribute 
		if (featureId == ___FeatureID_contentTimeStamp){   
			oReturn = getContentTimeStamp();   
    	} // end if


		// Getting simple attribute 
		if (featureId == ___FeatureID_componentBct){   
			oReturn = getComponentBct();   
    	} // end if


		// Getting simple attribute 
		if (featureId == ___FeatureID_lastChangeAt){   
			oReturn = getLastChangeAt();   
    	} // end if


		// attribute [Enum]  SingleValued  
		if (featureId == ___FeatureID_objectStatus){   
			oReturn = getObjectStatus();   
    	} // end if


		// attribute [Enum]  SingleValued  
		if (featureId == ___FeatureID_objectVersion){   
			oReturn = getObjectVersion();   
    	} // end if


		// Getting simple attribute 
		if (featureId == ___FeatureID_owner){   
			oReturn = getOwner();   
    	} // end if


		// Getting simple attribute 
		if (featureId == ___FeatureID_icon){   
			oReturn = getIcon();   
    	} // end if


		// Getting simple attribute 
		if (featureId == ___FeatureID_queryElementType){   
			oReturn = getQueryElementType();   
    	} // end if


		// Getting simple attribute 
		if (featureId == ___FeatureID_techname){   
			oReturn = getTechname();   
    	} // end if


		// attribute [Enum]  SingleValued  
		if (featureId == ___FeatureID_origin){   
			oReturn = getOrigin();   
    	} // end if


		// Getting simple attribute 
		if (featureId == ___FeatureID_name){   
			oReturn = getName();   
    	} // end if


		// attribute [Enum]  SingleValued  
		if (featureId == ___FeatureID_visibility){   
			oReturn = getVisibility();   
    	} // end if


	
			if (featureId == ___FeatureID_isAbstract){   
		  oReturn = new Boolean(isAbstract());  
    	} // end if


		// association [single valued] 
		if (featureId == ___FeatureID_lastChangedBy){
			oReturn = getLastChangedBy();   
    	} // end if


		// association [single valued] 
		if (featureId == ___FeatureID_responsible){
			oReturn = getResponsible();   
    	} // end if


		// association [single valued] 
		if (featureId == ___FeatureID_softwarePackage){
			oReturn = getSoftwarePackage();   
    	} // end if


		// association [multiple valued] 
   	  	if (featureId == ___FeatureID_dependsOn){ 
			oReturn = getDependsOn();
    	} // end if


		// association [multiple valued] 
   	  	if (featureId == ___FeatureID_usedBy){ 
			oReturn = getUsedBy();
    	} // end if


		// association [multiple valued] 
   	  	if (featureId == ___FeatureID_sendDataTo){ 
			oReturn = getSendDataTo();
    	} // end if


		// association [multiple valued] 
   	  	if (featureId == ___FeatureID_receiveDataFrom){ 
			oReturn = getReceiveDataFrom();
    	} // end if


		// association [multiple valued] 
   	  	if (featureId == ___FeatureID_displayedIn){ 
			oReturn = getDisplayedIn();
    	} // end if


		// association [single valued] 
		if (featureId == ___FeatureID_objectType){
			oReturn = getObjectType();   
    	} // end if


		// association [multiple valued] 
   	  	if (featureId == ___FeatureID_clientDependency){ 
			oReturn = getClientDependency();
    	} // end if


		// association [multiple valued] 
   	  	if (featureId == ___FeatureID_constraint){ 
			oReturn = getConstraint();
    	} // end if


		// association [multiple valued] 
   	  	if (featureId == ___FeatureID_importer){ 
			oReturn = getImporter();
    	} // end if


		// association [single valued] 
		if (featureId == ___FeatureID_namespace){
			oReturn = getNamespace();   
    	} // end if


		// association [multiple valued] 
   	  	if (featureId == ___FeatureID_ownedElement){ 
			oReturn = getOwnedElement();
    	} // end if


		// association [multiple valued] 
   	  	if (featureId == ___FeatureID_feature){ 
			oReturn = getFeature();
    	} // end if


		// Getting simple attribute 
		if (featureId == ___FeatureID____description){   
			oReturn = get___Description();   
    	} // end if


		// Getting simple attribute 
		if (featureId == ___FeatureID____qualifiedNameOfType){   
    		oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()) ;   
    	} // end if


		// Getting simple attribute 
		if (featureId == ___FeatureID____deployUnit){   
			oReturn = get___DeployUnit();   
    	} // end if


		return oReturn;
	} // end method


	public java.lang.Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException 
    {
    	assertConnectionOpen ("refInvokeOperation(...)");

			// This type has no operations; any request returns null after the connection check.
			return null;
    } // end method	



	/** Copy the values from the other instance into this one.
	  * Objects are not cloned.
	  * Helper Method for the clone() method group (subclasses might redefine).
      */
  	public void ___copy(IMMRInstance o) { // no throws (overridden)
      super.___copy(o);
       // Attributes are copied only from another WebItem. For other types only the base-class
       // state is taken over.
       if (o instanceof com.sap.ip.bi.bex.WebItem )  {

      	if ( __textShort == null ) {
        __textShort = new HashMap();
       }
       // The map is cleared first so that languages absent in the source do not survive. Text
       // entries are copied, while enum and other attribute values are shared by reference.
       __textShort.clear();
        __textShort.putAll(((com.sap.ip.bi.bex.WebItem ) o).getTextShortAllLanguages());
        
       if ( __textLong == null ) {
        __textLong = new HashMap();
       }
       __textLong.clear();
        __textLong.putAll(((com.sap.ip.bi.bex.WebItem ) o).getTextLongAllLanguages());
        
      	__tlogo = ((com.sap.ip.bi.bex.WebItem ) o).getTlogo(); 

      	__originalLanguage = ((com.sap.ip.bi.bex.WebItem ) o).getOriginalLanguage(); 

      	__generated = ((com.sap.ip.bi.bex.WebItem ) o).isGenerated(); 

      	__contentRelease = ((com.sap.ip.bi.bex.WebItem ) o).getContentRelease(); 

      	__contentTimeStamp = ((com.sap.ip.bi.bex.WebItem ) o).getContentTimeStamp(); 

      	__componentBct = ((com.sap.ip.bi.bex.WebItem ) o).getComponentBct(); 

      	__lastChangeAt = ((com.sap.ip.bi.bex.WebItem ) o).getLastChangeAt(); 

      	__objectStatus = ((com.sap.ip.bi.bex.WebItem ) o).getObjectStatus(); 

      	__objectVersion = ((com.sap.ip.bi.bex.WebItem ) o).getObjectVersion(); 

      	__owner = ((com.sap.ip.bi.bex.WebItem ) o).getOwner(); 

      	__icon = ((com.sap.ip.bi.bex.WebItem ) o).getIcon(); 

      	__queryElementType = ((com.sap.ip.bi.bex.WebItem ) o).getQueryElementType(); 

      	__techname = ((com.sap.ip.bi.bex.WebItem ) o).getTechname(); 

      	__origin = ((com.sap.ip.bi.bex.WebItem ) o).getOrigin(); 

      	__name = ((com.sap.ip.bi.bex.WebItem ) o).getName(); 

      	__visibility = ((com.sap.ip.bi.bex.WebItem ) o).getVisibility(); 

      	__isAbstract = ((com.sap.ip.bi.bex.WebItem ) o).isAbstract(); 

	} // end if
	} // end copy

  /** Deletes the owned elements and features, removes all their links
    * and finally removes this instance from its class.
    */
  public void refDelete() {
		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
  		// Everything to be deleted is collected first and processed afterwards. This avoids
  		// walking the association lists while they are being changed.
  		List list = new ArrayList();
  		java.util.Iterator i = null;
  		javax.jmi.reflect.RefObject ro = null;
		ro = (refGetValue("textShort") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textShort") : null;
		if(ro != null) list.add(ro);
		refSetValue("textShort", null);
		ro = (refGetValue("textLong") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textLong") : null;
		if(ro != null) list.add(ro);
		refSetValue("textLong", null);
		Collection c = null;
			// Owned elements and features are deleted together with this instance.
			c = (Collection)refGetValue("ownedElement");
		i = c.iterator();
		while ( i.hasNext() ) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if ( ro != null ) list.add( ro );
		} // end while
			c = (Collection)refGetValue("feature");
		i = c.iterator();
		while ( i.hasNext() ) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if ( ro != null ) list.add( ro );
		} // end while
		// This instance is added last, so its links are removed only after all dependants are
		// gone.
		list.add(this);
		i = list.iterator();
		while ( i.hasNext() ) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if ( ro != null ) {
				// Skips the recursive delete for this instance, which would re-enter this method.
				// Its links are still removed below.
				if (!ro.equals(this)) {
					ro.refDelete();
				} // end if
				get___Repository().removeAllLinks(ro);
			} // end if
		} // end while

		// Removes this instance from its class extent only after all links are gone.
		javax.jmi.reflect.RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);


		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
  	} // end method refDelete

  	//  S E R I A L I S A T I O N   -  B U S I N E S S    
  	public  Map get___AllTextsLanguageDependent() {
		// Keys are the feature names, and each value maps language to text. The text maps are the
		// live ones, not copies.
		Map map = new HashMap() ;
	// collect the translatable texts
        map.put("___description", get___Descriptions());
        map.put("textShort",getTextShortAllLanguages());
        map.put("textLong",getTextLongAllLanguages());
		return map;
	} // end method get___AllTextsLanguageDependent

	public void set___Repository(com.sap.ip.mmr.IRepository repository) {

		// Enum values that are repository instances are moved to the same repository, so they
		// never point to a different one than their owner.
		super.set___Repository(repository);

			if (__tlogo instanceof IMMRInstance){
				((IMMRInstance)__tlogo).set___Repository(repository);
	     	} // end if
			if (__objectStatus instanceof IMMRInstance){
				((IMMRInstance)__objectStatus).set___Repository(repository);
	     	} // end if
			if (__objectVersion instanceof IMMRInstance){
				((IMMRInstance)__objectVersion).set___Repository(repository);
	     	} // end if
			if (__origin instanceof IMMRInstance){
				((IMMRInstance)__origin).set___Repository(repository);
	     	} // end if
			if (__visibility instanceof IMMRInstance){
				((IMMRInstance)__visibility).set___Repository(repository);
	     	} // end if

	} // end method set___Repository

	public void clearTransientAttributes() {

		super.clearTransientAttributes();
		
		// Enum values that are repository instances have their transient state cleared together
		// with this instance.
		if ( __tlogo instanceof IMMRInstance ) {
				((IMMRInstance)__tlogo).clearTransientAttributes();
	   		} // end if 
		if ( __objectStatus instanceof IMMRInstance ) {
				((IMMRInstance)__objectStatus).clearTransientAttributes();
	   		} // end if 
		if ( __objectVersion instanceof IMMRInstance ) {
				((IMMRInstance)__objectVersion).clearTransientAttributes();
	   		} // end if 
		if ( __origin instanceof IMMRInstance ) {
				((IMMRInstance)__origin).clearTransientAttributes();
	   		} // end if 
		if ( __visibility instanceof IMMRInstance ) {
				((IMMRInstance)__visibility).clearTransientAttributes();
	   		} // end if 
   } // end method clearTransientAttributes
   
	/**
	 * Language-dependent texts are left out; they are returned by get___AllTextsLanguageDependent.
	 * The keys match the feature map, including "componentBCT". Booleans are boxed.
	 */
	public Map get___AttributesValues() { 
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
  	} // method get___AttributesValues 

  /** protected version
	 * Helper method which is redefined by the subclasses to register the transient non-derived (!) features
	 */
	protected   void ___getFieldsTransient(Set transientFields) {
		// Associations and enum-typed attributes are registered as transient. The names must match
		// the feature names used by refGetValue and refSetValue.
		super.___getFieldsTransient(transientFields);
			transientFields.add("lastChangedBy");
			transientFields.add("tlogo");
			// transient all enumeration and date types
			transientFields.add("responsible");
			transientFields.add("softwarePackage");
			transientFields.add("objectStatus");
			// transient all enumeration and date types
			transientFields.add("objectVersion");
			// transient all enumeration and date types
			transientFields.add("dependsOn");
			transientFields.add("usedBy");
			transientFields.add("sendDataTo");
			transientFields.add("receiveDataFrom");
			transientFields.add("displayedIn");
			transientFields.add("objectType");
			transientFields.add("origin");
			// transient all enumeration and date types
			transientFields.add("visibility");
			// transient all enumeration and date types
			transientFields.add("clientDependency");
			transientFields.add("constraint");
			transientFields.add("importer");
			transientFields.add("namespace");
			transientFields.add("ownedElement");
			transientFields.add("feature");
	} // end method



}
