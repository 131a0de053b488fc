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

public class WebTemplate 
	extends RefObject 
	implements Serializable, IMMRInstance, com.sap.ip.bi.bex.WebTemplate
{
	static final long serialVersionUID = 1912213454;
	
	public WebTemplate() {
		___init();
	}
		
	public WebTemplate(IRepository currentRepository) {
		super(currentRepository);
		___init();
	}
    
    // Attribute textShort
    protected Map __textShort = new HashMap();
    /** Getter for attribute <code>textShort</code>.
     *  generated
     */
      public String getTextShort() {
          assertConnectionOpen("___createInstance(...)");
           
          if (get___Repository() != null) {
              String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
              String desc = (String)__textShort.get(langu);
              if (desc == null) {
                  Map map = get___Repository().selectTexts(this.getMmrId(), langu);
                  Iterator iter = map.keySet().iterator();
                  while (iter.hasNext()) {
                      String atrName = (String)iter.next();
                      String txt = (String)map.get(atrName);
                      if (atrName.compareTo("textShort") == 0) {
                          desc = txt;
                          __textShort.put(langu, desc);
                      }
                      refSetValue(atrName, txt);
                   }
              }
              return desc;
          }
          return null;
      }

      public Map getTextShortAllLanguages() 
        throws JmiException 
      {
          return __textShort;
      }
      

      /*
       * generated
       */ 
      public Map get__textShort()
      {
          return __textShort;
      }
      
      /*
       * generated
       */ 
      public void set__textShort(Map data)
      {
       if (data != null) __textShort.putAll(data);
      }

      /** Setter for attribute <code>textShort</code>.
       *  generated
       */
      public void setTextShort(String newValue) {
          assertConnectionOpen("___createInstance(...)");
         
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          if (__textShort == null) {
              __textShort = new HashMap();
          }
          if (get___Repository() != null) {
              String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
              __textShort.put(langu, newValue);
              set___State(StateEnum.STATE_CHANGED);
          }
          add___AttributeNamesChanged("textShort");

      }
      
    // Attribute textLong
    protected Map __textLong = new HashMap();
    /** Getter for attribute <code>textLong</code>.
     *  generated
     */
      public String getTextLong() {
          assertConnectionOpen("___createInstance(...)");
          
          if (get___Repository() != null) {
              String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
              String desc = (String)__textLong.get(langu);
              if (desc == null) {
                  Map map = get___Repository().selectTexts(this.getMmrId(), langu);
                  Iterator iter = map.keySet().iterator();
                  while (iter.hasNext()) {
                      String atrName = (String)iter.next();
                      String txt = (String)map.get(atrName);
                      if (atrName.compareTo("textLong") == 0) {
                          desc = txt;
                          __textLong.put(langu, desc);
                      }
                      refSetValue(atrName, txt);
                   }
              }
              return desc;
          }
          return null;
      }

      public Map getTextLongAllLanguages() 
        throws JmiException 
      {
          return __textLong;
      }
      

      /*
       * generated
       */ 
      public Map get__textLong()
      {
          return __textLong;
      }
      
      /*
       * generated
       */ 
      public void set__textLong(Map data)
      {
       if (data != null) __textLong.putAll(data);
      }

      /** Setter for attribute <code>textLong</code>.
       *  generated
       */
      public void setTextLong(String newValue) {
          assertConnectionOpen("___createInstance(...)");
          
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          if (__textLong == null) {
              __textLong = new HashMap();
          }
          if (get___Repository() != null) {
              String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
              __textLong.put(langu, newValue);
              set___State(StateEnum.STATE_CHANGED);
          }
          add___AttributeNamesChanged("textLong");
  
      }
      
protected TlogoKind __tlogo;
      public TlogoKind getTlogo() {
          assertConnectionOpen("___createInstance(...)");

          return __tlogo;
      }
      
      public void setTlogo(TlogoKind newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __tlogo = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("tlogo");
      }
      
      //implicit getter for tlogo
      public String get__tlogo() {
          return (__tlogo == null) ? null : __tlogo.toString();
      }
     
      //implicit setter for tlogo
      public void set__tlogo(String value) {
          __tlogo = TlogoKindEnum.forName(value);
      }
      
protected String __originalLanguage = null;
      public String getOriginalLanguage() {
          assertConnectionOpen("___createInstance(...)");

          return __originalLanguage;
      }
      
      public void setOriginalLanguage(String newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __originalLanguage = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("originalLanguage");
      }
      
protected boolean __generated = false;
      public boolean isGenerated() {
          assertConnectionOpen("___createInstance(...)");

          return __generated;
      }
      
      public void setGenerated(boolean newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __generated = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("generated");
      }
      
protected String __contentRelease = null;
      public String getContentRelease() {
          assertConnectionOpen("___createInstance(...)");

          return __contentRelease;
      }
      
      public void setContentRelease(String newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __contentRelease = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("contentRelease");
      }
      
protected String __contentTimeStamp = null;
      public String getContentTimeStamp() {
          assertConnectionOpen("___createInstance(...)");

          return __contentTimeStamp;
      }
      
      public void setContentTimeStamp(String newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __contentTimeStamp = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("contentTimeStamp");
      }
      
protected String __componentBct = null;
      public String getComponentBct() {
          assertConnectionOpen("___createInstance(...)");

          return __componentBct;
      }
      
      public void setComponentBct(String newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __componentBct = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("componentBCT");
      }
      
protected String __lastChangeAt = null;
      public String getLastChangeAt() {
          assertConnectionOpen("___createInstance(...)");

          return __lastChangeAt;
      }
      
      public void setLastChangeAt(String newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __lastChangeAt = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("lastChangeAt");
      }
      
protected ObjectStatusKind __objectStatus = null;
      public ObjectStatusKind getObjectStatus() {
          assertConnectionOpen("___createInstance(...)");

          return __objectStatus;
      }
      
      public void setObjectStatus(ObjectStatusKind newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __objectStatus = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("objectStatus");
      }
      
      //implicit getter for objectStatus
      public String get__objectStatus() {
          return (__objectStatus == null) ? null : __objectStatus.toString();
      }
     
      //implicit setter for objectStatus
      public void set__objectStatus(String value) {
          __objectStatus = ObjectStatusKindEnum.forName(value);
      }
      
protected ObjectVersionKind __objectVersion;
      public ObjectVersionKind getObjectVersion() {
          assertConnectionOpen("___createInstance(...)");

          return __objectVersion;
      }
      
      public void setObjectVersion(ObjectVersionKind newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __objectVersion = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("objectVersion");
      }
      
      //implicit getter for objectVersion
      public String get__objectVersion() {
          return (__objectVersion == null) ? null : __objectVersion.toString();
      }
     
      //implicit setter for objectVersion
      public void set__objectVersion(String value) {
          __objectVersion = ObjectVersionKindEnum.forName(value);
      }
      
protected String __owner = null;
      public String getOwner() {
          assertConnectionOpen("___createInstance(...)");

          return __owner;
      }
      
      public void setOwner(String newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __owner = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("owner");
      }
      
protected String __icon = null;
      public String getIcon() {
          assertConnectionOpen("___createInstance(...)");

          return __icon;
      }
      
      public void setIcon(String newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __icon = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("icon");
      }
      
protected String __queryElementType = null;
      public String getQueryElementType() {
          assertConnectionOpen("___createInstance(...)");

          return __queryElementType;
      }
      
      public void setQueryElementType(String newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __queryElementType = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("queryElementType");
      }
      
protected String __techname = null;
      public String getTechname() {
          assertConnectionOpen("___createInstance(...)");

          return __techname;
      }
      
      public void setTechname(String newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __techname = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("techname");
      }
      
protected OriginKind __origin = null;
      public OriginKind getOrigin() {
          assertConnectionOpen("___createInstance(...)");

          return __origin;
      }
      
      public void setOrigin(OriginKind newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __origin = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("origin");
      }
      
      //implicit getter for origin
      public String get__origin() {
          return (__origin == null) ? null : __origin.toString();
      }
     
      //implicit setter for origin
      public void set__origin(String value) {
          __origin = OriginKindEnum.forName(value);
      }
      
protected String __name = null;
      public String getName() {
          assertConnectionOpen("___createInstance(...)");

          return __name;
      }
      
      public void setName(String newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __name = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("name");
      }
      
 protected String get___NameMetamodelSpecific() {
        return __name;
    }
    
protected VisibilityKind __visibility;
      public VisibilityKind getVisibility() {
          assertConnectionOpen("___createInstance(...)");

          return __visibility;
      }
      
      public void setVisibility(VisibilityKind newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __visibility = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("visibility");
      }
      
      //implicit getter for visibility
      public String get__visibility() {
          return (__visibility == null) ? null : __visibility.toString();
      }
     
      //implicit setter for visibility
      public void set__visibility(String value) {
          __visibility = VisibilityKindEnum.forName(value);
      }
      
protected boolean __isAbstract = false;
      public boolean isAbstract() {
          assertConnectionOpen("___createInstance(...)");

          return __isAbstract;
      }
      
      public void setAbstract(boolean newValue) {
          assertConnectionOpen("___createInstance(...)");
            
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;
          __isAbstract = newValue;
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("isAbstract");
      }
      
      //association lastChangedBy
      public User getLastChangedBy() {
          assertConnectionOpen("getLastChangedBy");

          List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
          Object element = null;
          if (list != null && list.size() > 0) {
              element = list.iterator().next();
          }
          return (User)element;
      }
     
      //association lastChangedBy
      public void setLastChangedBy(User newValue) {
          assertConnectionOpen("setLastChangedBy");
          
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
          
          get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
      }
      
      //association responsible
      public User getResponsible() {
          assertConnectionOpen("getResponsible");

          List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
          Object element = null;
          if (list != null && list.size() > 0) {
              element = list.iterator().next();
          }
          return (User)element;
      }
     
      //association responsible
      public void setResponsible(User newValue) {
          assertConnectionOpen("setResponsible");
          
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
          
          get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
      }
      
      //association softwarePackage
      public SoftwarePackage getSoftwarePackage() {
          assertConnectionOpen("getSoftwarePackage");

          List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
          Object element = null;
          if (list != null && list.size() > 0) {
              element = list.iterator().next();
          }
          return (SoftwarePackage)element;
      }
     
      //association softwarePackage
      public void setSoftwarePackage(SoftwarePackage newValue) {
          assertConnectionOpen("setSoftwarePackage");
          
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
          
          get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
      }
      
      //association dependsOn
      public Collection getDependsOn() {
          assertConnectionOpen("getDependsOn");

          List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
          // Protect the collection from updates if not changeable
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
              return new UnmodifiableList(list);
          } else {
        	  return list;
          }
      }
      
      //association usedBy
      public Collection getUsedBy() {
          assertConnectionOpen("getUsedBy");

          List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
          // Protect the collection from updates if not changeable
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
              return new UnmodifiableList(list);
          } else {
        	  return list;
          }
      }
      
      //association sendDataTo
      public Collection getSendDataTo() {
          assertConnectionOpen("getSendDataTo");

          List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
          // Protect the collection from updates if not changeable
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
              return new UnmodifiableList(list);
          } else {
        	  return list;
          }
      }
      
      //association receiveDataFrom
      public Collection getReceiveDataFrom() {
          assertConnectionOpen("getReceiveDataFrom");

          List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
          // Protect the collection from updates if not changeable
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
              return new UnmodifiableList(list);
          } else {
        	  return list;
          }
      }
      
      //association displayedIn
      public Collection getDisplayedIn() {
          assertConnectionOpen("getDisplayedIn");

          List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
          // Protect the collection from updates if not changeable
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
              return new UnmodifiableList(list);
          } else {
        	  return list;
          }
      }
      
      //association objectType
      public TlogoObjectType getObjectType() {
          assertConnectionOpen("getObjectType");

          List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
          Object element = null;
          if (list != null && list.size() > 0) {
              element = list.iterator().next();
          }
          return (TlogoObjectType)element;
      }
     
      //association objectType
      public void setObjectType(TlogoObjectType newValue) {
          assertConnectionOpen("setObjectType");
          
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
          
          get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
      }
      
      //association Dependency/clientDependency
      public Collection getClientDependency() {
          assertConnectionOpen("getClientDependency");

          List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
          // Protect the collection from updates if not changeable
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
              return new UnmodifiableList(list);
          } else {
        	  return list;
          }
      }
      
      //association Constraint/constraint
      public Collection getConstraint() {
          assertConnectionOpen("getConstraint");

          List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
          // Protect the collection from updates if not changeable
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
              return new UnmodifiableList(list);
          } else {
        	  return list;
          }
      }
      
      //association ElementImport/importer
      public Collection getImporter() {
          assertConnectionOpen("getImporter");

          List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
          // Protect the collection from updates if not changeable
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
              return new UnmodifiableList(list);
          } else {
        	  return list;
          }
      }
      
      //association Namespace/namespace
      public Namespace getNamespace() {
          assertConnectionOpen("getNamespace");

          List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
          Object element = null;
          if (list != null && list.size() > 0) {
              element = list.iterator().next();
          }
          return (Namespace)element;
      }
     
      //association Namespace/namespace
      public void setNamespace(Namespace newValue) {
          assertConnectionOpen("setNamespace");
          
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
          
          get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
      }
      
      //association ModelElement/ownedElement
      public Collection getOwnedElement() {
          assertConnectionOpen("getOwnedElement");

          List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
          // Protect the collection from updates if not changeable
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
              return new UnmodifiableList(list);
          } else {
        	  return list;
          }
      }
      
      //association Classifier/feature
      public List getFeature() {
          assertConnectionOpen("getFeature");

          List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
          // Protect the collection from updates if not changeable
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
              return new UnmodifiableList(list);
          } else {
        	  return list;
          }
      }
      

	public WebTemplate(
		IRepository currentRepository ,
		String textShort, 
		String textLong, 
		TlogoKind tlogo, 
		String originalLanguage, 
		boolean generated, 
		String contentRelease, 
		String contentTimeStamp, 
		String componentBct, 
		String lastChangeAt, 
		ObjectStatusKind objectStatus, 
		ObjectVersionKind objectVersion, 
		String owner, 
		String icon, 
		String queryElementType, 
		String techname, 
		OriginKind origin, 
		String name, 
		VisibilityKind visibility, 
		boolean isAbstract)
	{
		super(currentRepository);
		___init();
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		this.__tlogo = tlogo;
		if (tlogo instanceof IMMRInstance) {
			((IMMRInstance)tlogo).set___ImmediateComposite(this);
		}
		this.__originalLanguage = originalLanguage;
		this.__generated = generated;
		this.__contentRelease = contentRelease;
		this.__contentTimeStamp = contentTimeStamp;
		this.__componentBct = componentBct;
		this.__lastChangeAt = lastChangeAt;
		this.__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance) {
			((IMMRInstance)objectStatus).set___ImmediateComposite(this);
		}
		this.__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance) {
			((IMMRInstance)objectVersion).set___ImmediateComposite(this);
		}
		this.__owner = owner;
		this.__icon = icon;
		this.__queryElementType = queryElementType;
		this.__techname = techname;
		this.__origin = origin;
		if (origin instanceof IMMRInstance) {
			((IMMRInstance)origin).set___ImmediateComposite(this);
		}
		this.__name = name;
		this.__visibility = visibility;
		if (visibility instanceof IMMRInstance) {
			((IMMRInstance)visibility).set___ImmediateComposite(this);
		}
		this.__isAbstract = isAbstract;
	}

	private void ___init() 
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","bex","WebTemplate"};
		___mofIdMetaObject = "A079EAA4AC44AA4B9FC7F11939986278";
		___qualifiedNameImmediatePackage = new String[] {"bi","bex"};	
	}
	
	/*
	 * Defines the method ___clone which creates a copy of a MMRInstance.
	 * @generated
	 */
    public IMMRInstance ___clone()
    {
    	IMMRInstance mmri = new WebTemplate(get___Repository());
    	mmri.setMmrId(this.getMmrId());
    	mmri.___copy(this);
	    return mmri;
    }
    
	/*
	 * Returns whether constraint violations are thrown.
	 * @generated
	 */
	public boolean throwsConstraintViolations()
	{
		return true;
	}

	/**
	 * Ignores the given id; the meta object id is set by ___init().
	 * @generated
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}	

	/**
	 * Defines the FeatureIDs for each feature.
	 * @generated
	 */
	private transient static Map ___mapFeatureId = null;
	public final static int ___FeatureID_textShort = 0;
	public final static int ___FeatureID_textLong = 1;
	public final static int ___FeatureID_tlogo = 2;
	public final static int ___FeatureID_originalLanguage = 3;
	public final static int ___FeatureID_generated = 4;
	public final static int ___FeatureID_contentRelease = 5;
	public final static int ___FeatureID_contentTimeStamp = 6;
	public final static int ___FeatureID_componentBct = 7;
	public final static int ___FeatureID_lastChangeAt = 8;
	public final static int ___FeatureID_objectStatus = 9;
	public final static int ___FeatureID_objectVersion = 10;
	public final static int ___FeatureID_owner = 11;
	public final static int ___FeatureID_icon = 12;
	public final static int ___FeatureID_queryElementType = 13;
	public final static int ___FeatureID_techname = 14;
	public final static int ___FeatureID_origin = 15;
	public final static int ___FeatureID_name = 16;
	public final static int ___FeatureID_visibility = 17;
	public final static int ___FeatureID_isAbstract = 18;
	public final static int ___FeatureID_lastChangedBy = 19;
	public final static int ___FeatureID_responsible = 20;
	public final static int ___FeatureID_softwarePackage = 21;
	public final static int ___FeatureID_dependsOn = 22;
	public final static int ___FeatureID_usedBy = 23;
	public final static int ___FeatureID_sendDataTo = 24;
	public final static int ___FeatureID_receiveDataFrom = 25;
	public final static int ___FeatureID_displayedIn = 26;
	public final static int ___FeatureID_objectType = 27;
	public final static int ___FeatureID_clientDependency = 28;
	public final static int ___FeatureID_constraint = 29;
	public final static int ___FeatureID_importer = 30;
	public final static int ___FeatureID_namespace = 31;
	public final static int ___FeatureID_ownedElement = 32;
	public final static int ___FeatureID_feature = 33;
	public final static int ___FeatureID____description = 34;
	public final static int ___FeatureID____qualifiedNameOfType = 35;
	public final static int ___FeatureID____deployUnit = 36;

	/**
	 * Fills the map ___mapFeatureId which maps feature names to their FeatureIDs.
	 * @generated
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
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
		}
	}	

	// RefObject
	// Handles value setting for a given feature.
    public void refSetValue(String featureName, Object value) 
    {
		assertConnectionOpen("refSetValue(...)");
    	
    	//Check for null values
    	if (featureName == null) {
	        throw new InvalidNameException(featureName);
		}
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
	        throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        
		switch (featureId.intValue()) {
		case ___FeatureID_textShort:
		    //textShort (attribute) 
		    
		    __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_textLong:
		    //textLong (attribute) 
		    
		    __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_tlogo:
		    //tlogo (attribute) 
		    getTlogo();
		    
		    __tlogo = ((TlogoKind)value);
		    if (value instanceof IMMRInstance) {
		        ((IMMRInstance)value).set___ImmediateComposite(this);
		    }
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_originalLanguage:
		    //originalLanguage (attribute) 
		    getOriginalLanguage();
		    
		    __originalLanguage = ((String)value);
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_generated:
		    //generated (attribute) 
		    isGenerated();
		    
		    __generated = ((Boolean)value).booleanValue();
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_contentRelease:
		    //contentRelease (attribute) 
		    getContentRelease();
		    
		    __contentRelease = ((String)value);
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_contentTimeStamp:
		    //contentTimeStamp (attribute) 
		    getContentTimeStamp();
		    
		    __contentTimeStamp = ((String)value);
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_componentBct:
		    //componentBct (attribute) 
		    getComponentBct();
		    
		    __componentBct = ((String)value);
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_lastChangeAt:
		    //lastChangeAt (attribute) 
		    getLastChangeAt();
		    
		    __lastChangeAt = ((String)value);
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_objectStatus:
		    //objectStatus (attribute) 
		    getObjectStatus();
		    
		    __objectStatus = ((ObjectStatusKind)value);
		    if (value instanceof IMMRInstance) {
		        ((IMMRInstance)value).set___ImmediateComposite(this);
		    }
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_objectVersion:
		    //objectVersion (attribute) 
		    getObjectVersion();
		    
		    __objectVersion = ((ObjectVersionKind)value);
		    if (value instanceof IMMRInstance) {
		        ((IMMRInstance)value).set___ImmediateComposite(this);
		    }
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_owner:
		    //owner (attribute) 
		    getOwner();
		    
		    __owner = ((String)value);
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_icon:
		    //icon (attribute) 
		    getIcon();
		    
		    __icon = ((String)value);
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_queryElementType:
		    //queryElementType (attribute) 
		    getQueryElementType();
		    
		    __queryElementType = ((String)value);
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_techname:
		    //techname (attribute) 
		    getTechname();
		    
		    __techname = ((String)value);
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_origin:
		    //origin (attribute) 
		    getOrigin();
		    
		    __origin = ((OriginKind)value);
		    if (value instanceof IMMRInstance) {
		        ((IMMRInstance)value).set___ImmediateComposite(this);
		    }
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_name:
		    //name (attribute) 
		    getName();
		    
		    __name = ((String)value);
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_visibility:
		    //visibility (attribute) 
		    getVisibility();
		    
		    __visibility = ((VisibilityKind)value);
		    if (value instanceof IMMRInstance) {
		        ((IMMRInstance)value).set___ImmediateComposite(this);
		    }
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_isAbstract:
		    //isAbstract (attribute) 
		    isAbstract();
		    
		    __isAbstract = ((Boolean)value).booleanValue();
		    set___State(StateEnum.STATE_CHANGED);
		    break;
		case ___FeatureID_lastChangedBy:
		    //lastChangedBy (reference)
		    setLastChangedBy((User)value);
		    break;
		case ___FeatureID_responsible:
		    //responsible (reference)
		    setResponsible((User)value);
		    break;
		case ___FeatureID_softwarePackage:
		    //softwarePackage (reference)
		    setSoftwarePackage((SoftwarePackage)value);
		    break;
		case ___FeatureID_dependsOn:
		    //dependsOn (reference)
		    getDependsOn().addAll((Collection)value);
		    break;
		case ___FeatureID_usedBy:
		    //usedBy (reference)
		    getUsedBy().addAll((Collection)value);
		    break;
		case ___FeatureID_sendDataTo:
		    //sendDataTo (reference)
		    getSendDataTo().addAll((Collection)value);
		    break;
		case ___FeatureID_receiveDataFrom:
		    //receiveDataFrom (reference)
		    getReceiveDataFrom().addAll((Collection)value);
		    break;
		case ___FeatureID_displayedIn:
		    //displayedIn (reference)
		    getDisplayedIn().addAll((Collection)value);
		    break;
		case ___FeatureID_objectType:
		    //objectType (reference)
		    setObjectType((TlogoObjectType)value);
		    break;
		case ___FeatureID_clientDependency:
		    //clientDependency (reference)
		    getClientDependency().addAll((Collection)value);
		    break;
		case ___FeatureID_constraint:
		    //constraint (reference)
		    getConstraint().addAll((Collection)value);
		    break;
		case ___FeatureID_importer:
		    //importer (reference)
		    getImporter().addAll((Collection)value);
		    break;
		case ___FeatureID_namespace:
		    //namespace (reference)
		    setNamespace((Namespace)value);
		    break;
		case ___FeatureID_ownedElement:
		    //ownedElement (reference)
		    getOwnedElement().addAll((Collection)value);
		    break;
		case ___FeatureID_feature:
		    //feature (reference)
		    getFeature().addAll((List)value);
		    break;
		case ___FeatureID____description:
		    set___Description((String)value);
		    break;
		case ___FeatureID____qualifiedNameOfType:
		    set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
		    break;
		case ___FeatureID____deployUnit:
		    set___DeployUnit((String)value);
		    break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
    }
    
    // RefObject
    // Handles get value for a given feature.
    public Object refGetValue(String featureName) 
    {
		assertConnectionOpen("refGetValue(...)");
    	
		//Check for null values
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
	        throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        
        Object oReturn = null;
		switch (featureId.intValue()) {
		case ___FeatureID_textShort:
		    //textShort (attribute): text of the current language, or the map of all languages
		    if (featureName.compareTo("textShort") == 0) {
		        oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
		        break;
		    } else {
		        if (featureName.compareTo("textShortAllLanguages") == 0) oReturn = __textShort;
		    }
		    break;
		case ___FeatureID_textLong:
		    //textLong (attribute): text of the current language, or the map of all languages
		    if (featureName.compareTo("textLong") == 0) {
		        oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
		        break;
		    } else {
		        if (featureName.compareTo("textLongAllLanguages") == 0) oReturn = __textLong;
		    }
		    break;
		case ___FeatureID_tlogo:
		    //tlogo (attribute)
		    oReturn = getTlogo();
		    break;
		case ___FeatureID_originalLanguage:
		    //originalLanguage (attribute)
		    oReturn = getOriginalLanguage();
		    break;
		case ___FeatureID_generated:
		    //generated (attribute)
		    oReturn = new Boolean(isGenerated());
		    break;
		case ___FeatureID_contentRelease:
		    //contentRelease (attribute)
		    oReturn = getContentRelease();
		    break;
		case ___FeatureID_contentTimeStamp:
		    //contentTimeStamp (attribute)
		    oReturn = getContentTimeStamp();
		    break;
		case ___FeatureID_componentBct:
		    //componentBct (attribute)
		    oReturn = getComponentBct();
		    break;
		case ___FeatureID_lastChangeAt:
		    //lastChangeAt (attribute)
		    oReturn = getLastChangeAt();
		    break;
		case ___FeatureID_objectStatus:
		    //objectStatus (attribute)
		    oReturn = getObjectStatus();
		    break;
		case ___FeatureID_objectVersion:
		    //objectVersion (attribute)
		    oReturn = getObjectVersion();
		    break;
		case ___FeatureID_owner:
		    //owner (attribute)
		    oReturn = getOwner();
		    break;
		case ___FeatureID_icon:
		    //icon (attribute)
		    oReturn = getIcon();
		    break;
		case ___FeatureID_queryElementType:
		    //queryElementType (attribute)
		    oReturn = getQueryElementType();
		    break;
		case ___FeatureID_techname:
		    //techname (attribute)
		    oReturn = getTechname();
		    break;
		case ___FeatureID_origin:
		    //origin (attribute)
		    oReturn = getOrigin();
		    break;
		case ___FeatureID_name:
		    //name (attribute)
		    oReturn = getName();
		    break;
		case ___FeatureID_visibility:
		    //visibility (attribute)
		    oReturn = getVisibility();
		    break;
		case ___FeatureID_isAbstract:
		    //isAbstract (attribute)
		    oReturn = new Boolean(isAbstract());
		    break;
		case ___FeatureID_lastChangedBy:
		    //lastChangedBy (reference)
		    oReturn = getLastChangedBy();
		    break;
		case ___FeatureID_responsible:
		    //responsible (reference)
		    oReturn = getResponsible();
		    break;
		case ___FeatureID_softwarePackage:
		    //softwarePackage (reference)
		    oReturn = getSoftwarePackage();
		    break;
		case ___FeatureID_dependsOn:
		    //dependsOn (reference)
		    oReturn = getDependsOn();
		    break;
		case ___FeatureID_usedBy:
		    //usedBy (reference)
		    oReturn = getUsedBy();
		    break;
		case ___FeatureID_sendDataTo:
		    //sendDataTo (reference)
		    oReturn = getSendDataTo();
		    break;
		case ___FeatureID_receiveDataFrom:
		    //receiveDataFrom (reference)
		    oReturn = getReceiveDataFrom();
		    break;
		case ___FeatureID_displayedIn:
		    //displayedIn (reference)
		    oReturn = getDisplayedIn();
		    break;
		case ___FeatureID_objectType:
		    //objectType (reference)
		    oReturn = getObjectType();
		    break;
		case ___FeatureID_clientDependency:
		    //clientDependency (reference)
		    oReturn = getClientDependency();
		    break;
		case ___FeatureID_constraint:
		    //constraint (reference)
		    oReturn = getConstraint();
		    break;
		case ___FeatureID_importer:
		    //importer (reference)
		    oReturn = getImporter();
		    break;
		case ___FeatureID_namespace:
		    //namespace (reference)
		    oReturn = getNamespace();
		    break;
		case ___FeatureID_ownedElement:
		    //ownedElement (reference)
		    oReturn = getOwnedElement();
		    break;
		case ___FeatureID_feature:
		    //feature (reference)
		    oReturn = getFeature();
		    break;
		case ___FeatureID____description:
		    //getting description
		    oReturn = get___Description();
		    break;
		case ___FeatureID____qualifiedNameOfType:
		    //getting qualified name of type
		    oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
		    break;
		case ___FeatureID____deployUnit:
		    //getting deploy unit
		    oReturn = get___DeployUnit();
		    break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;    
    }
    
    /*
     * Defines the refInvokeOperation method.
     * @generated
     */
    public Object refInvokeOperation(String requestedOperation, List args)
        throws RefException
    {
    	assertConnectionOpen("refInvokeOperation(...)");
        return null;    
    }
    
	/*
	 * Copies the attribute values of the given instance into this one.
	 * @generated
	 */
	public void ___copy(IMMRInstance source)
	{
		super.___copy(source);
		if (source instanceof com.sap.ip.bi.bex.WebTemplate) {
			
			if (__textShort == null) {
				__textShort = new HashMap();
			}
			__textShort.clear();
			__textShort.putAll( ((com.sap.ip.bi.bex.WebTemplate)source).getTextShortAllLanguages());
			if (__textLong == null) {
				__textLong = new HashMap();
			}
			__textLong.clear();
			__textLong.putAll( ((com.sap.ip.bi.bex.WebTemplate)source).getTextLongAllLanguages());
			__tlogo = ((com.sap.ip.bi.bex.WebTemplate)source).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.bex.WebTemplate)source).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.bex.WebTemplate)source).isGenerated();
			__contentRelease = ((com.sap.ip.bi.bex.WebTemplate)source).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.bex.WebTemplate)source).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.bex.WebTemplate)source).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.bex.WebTemplate)source).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.bex.WebTemplate)source).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.bex.WebTemplate)source).getObjectVersion();
			__owner = ((com.sap.ip.bi.bex.WebTemplate)source).getOwner();
			__icon = ((com.sap.ip.bi.bex.WebTemplate)source).getIcon();
			__queryElementType = ((com.sap.ip.bi.bex.WebTemplate)source).getQueryElementType();
			__techname = ((com.sap.ip.bi.bex.WebTemplate)source).getTechname();
			__origin = ((com.sap.ip.bi.bex.WebTemplate)source).getOrigin();
			__name = ((com.sap.ip.bi.bex.WebTemplate)source).getName();
			__visibility = ((com.sap.ip.bi.bex.WebTemplate)source).getVisibility();
			__isAbstract = ((com.sap.ip.bi.bex.WebTemplate)source).isAbstract();
		}
	}


	/**
	 * Defines the method for deleting an object.
	 * @generated
	 */
	 public void refDelete() 
	 {
     	((Repository)get___Repository()).setRefDeleteRunning(true);
        List list = new ArrayList();
        Iterator iter = null;
        javax.jmi.reflect.RefObject refObject = null;
        Object value = null;

         // the texts are plain strings, only real objects are collected
         value = refGetValue("textShort");
         refObject = (value instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)value : null;
         if (refObject != null) {
             list.add(refObject);
         }
         refSetValue("textShort", null);

         value = refGetValue("textLong");
         refObject = (value instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)value : null;
         if (refObject != null) {
             list.add(refObject);
         }
         refSetValue("textLong", null);

         Collection collection = null;

         collection = (Collection)refGetValue("ownedElement");
         iter = collection.iterator();
         while(iter.hasNext()) {
             refObject = (javax.jmi.reflect.RefObject)iter.next();
             if (refObject != null) {
                 list.add(refObject);
             }
         }

         collection = (Collection)refGetValue("feature");
         iter = collection.iterator();
         while(iter.hasNext()) {
             refObject = (javax.jmi.reflect.RefObject)iter.next();
             if (refObject != null) {
                 list.add(refObject);
             }
         }
         
        list.add(this);
        iter = list.iterator();
        while( iter.hasNext() ) {
            refObject = (javax.jmi.reflect.RefObject)iter.next();
            if (refObject != null) {
                // first delete the object
            	if (!refObject.equals(this)) {
	                refObject.refDelete();
            	}
                // remove all references of the object
                get___Repository().removeAllLinks(refObject);
             }
        }

        RefClass refClassInstance = refClass();
		((IRefClass)refClassInstance).deleteInstance(this);
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}


    public Map get___AllTextsLanguageDependent() {
        Map map = new HashMap();
        map.put("___description", get___Descriptions());
        map.put("textShort", getTextShortAllLanguages());
        map.put("textLong", getTextLongAllLanguages());
        return map;
	}
	
	/*
	 * Sets the repository, also on the attribute values that are MMR instances.
	 * @generated
	 */
	public void set___Repository(IRepository repository)
	{
		super.set___Repository(repository);
		if (__tlogo instanceof IMMRInstance) {
			((IMMRInstance)__tlogo).set___Repository(repository);
		}
		if (__objectStatus instanceof IMMRInstance) {
			((IMMRInstance)__objectStatus).set___Repository(repository);
		}
		if (__objectVersion instanceof IMMRInstance) {
			((IMMRInstance)__objectVersion).set___Repository(repository);
		}
		if (__origin instanceof IMMRInstance) {
			((IMMRInstance)__origin).set___Repository(repository);
		}
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).set___Repository(repository);
		}
	}
	
	/**
	 * Defines the method for clearing transient attributes.
	 * @generated
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if (__tlogo instanceof IMMRInstance) {
			((IMMRInstance)__tlogo).clearTransientAttributes();
		}
		if (__objectStatus instanceof IMMRInstance) {
			((IMMRInstance)__objectStatus).clearTransientAttributes();
		}
		if (__objectVersion instanceof IMMRInstance) {
			((IMMRInstance)__objectVersion).clearTransientAttributes();
		}
		if (__origin instanceof IMMRInstance) {
			((IMMRInstance)__origin).clearTransientAttributes();
		}
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).clearTransientAttributes();
		}
	}
	
	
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
	}
	
	/*
	 * Adds the names of the fields that are not serialized.
	 * @generated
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
	}
}
