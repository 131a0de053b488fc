package com.sap.ip.bi.sobi.transformation.tuneability.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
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
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

/**
Class specified the value of a given feature for an instance

@generated
*/

public class SpecifiedFeatureValueExpression extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression {
    
    static final long serialVersionUID = -2003872061;
  /**
    Default constructor.
    
    @generated
    */
    public SpecifiedFeatureValueExpression() {
        super();
        ___init();
    }
    
    /**
    Specialized constructor.
    
    @param repo The repository which will hold this instance.
    
    @generated
    */
    public SpecifiedFeatureValueExpression(IRepository repo) {
        super(repo);
        ___init();
    }
    
    /**
    Tag for body
    
    @returns the attribute body
    
    @generated
    */
    protected String __body = null; 
    public String getBody() {
      assertConnectionOpen("___createInstance(...)");
      
      return __body;
    }
    /**
    Tag for body
    
    @param newValue the new value of the attribute body
    
    @generated
    */
    public void setBody(String newValue) { 
      assertConnectionOpen("___createInstance(...)");
      
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }
      
      __body = newValue;
      set___State(StateEnum.STATE_CHANGED);
      
      add___AttributeNamesChanged("body");
      
    }
    /**
    Tag for language
    
    @returns the attribute language
    
    @generated
    */
    protected String __language = null; 
    public String getLanguage() {
      assertConnectionOpen("___createInstance(...)");
      
      return __language;
    }
    /**
    Tag for language
    
    @param newValue the new value of the attribute language
    
    @generated
    */
    public void setLanguage(String newValue) { 
      assertConnectionOpen("___createInstance(...)");
      
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }
      
      __language = newValue;
      set___State(StateEnum.STATE_CHANGED);
      
      add___AttributeNamesChanged("language");
      
    }
    /**
    Name of the Feature
    
    @returns the attribute name
    
    @generated
    */
    protected String __name = null; 
    public String getName() {
      assertConnectionOpen("___createInstance(...)");
      
      return __name;
    }
    /**
    Name of the Feature
    
    @param newValue the new value of the attribute name
    
    @generated
    */
    public void setName(String newValue) { 
      assertConnectionOpen("___createInstance(...)");
      
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }
      
      __name = newValue;
      set___State(StateEnum.STATE_CHANGED);
      
      add___AttributeNamesChanged("name");
      
    }
    /**
    Returns the raw value of the __name attribute as the name of this object in the repository.
    
    @returns The name of this RefObject.
    
    @generated
    */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }
    
    /**
    ID of the entry in the log of tuneability expressions
    
    @returns the attribute logEntryId
    
    @generated
    */
    protected String __logEntryId = null; 
    public String getLogEntryId() {
      assertConnectionOpen("___createInstance(...)");
      
      return __logEntryId;
    }
    /**
    ID of the entry in the log of tuneability expressions
    
    @param newValue the new value of the attribute logEntryId
    
    @generated
    */
    public void setLogEntryId(String newValue) { 
      assertConnectionOpen("___createInstance(...)");
      
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }
      
      __logEntryId = newValue;
      set___State(StateEnum.STATE_CHANGED);
      
      add___AttributeNamesChanged("logEntryId");
      
    }
    /**
    value for the feature
    
    @returns the attribute value
    
    @generated
    */
    protected Object __value; 
    public java.lang.Object getValue() {
      assertConnectionOpen("___createInstance(...)");
      
      return __value;
    }
    /**
    value for the feature
    
    @param newValue the new value of the attribute value
    
    @generated
    */
    public void setValue(java.lang.Object newValue) { 
      assertConnectionOpen("___createInstance(...)");
      
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }
      
      __value = newValue;
      set___State(StateEnum.STATE_CHANGED);
      
      add___AttributeNamesChanged("value");
      
    }
    
    /**
    Constructor with all attributes.
    
    @param body The body to init with.
    
    @generated
    */
    public SpecifiedFeatureValueExpression(IRepository repo, String body, String language, String name, String logEntryId, Object value) {
      
      super(repo);
      ___init();
      __body = body;
      __language = language;
      __name = name;
      __logEntryId = logEntryId;
      __value = value;
      if (value instanceof IMMRInstance) 
      {
          ((IMMRInstance) value).set___ImmediateComposite(this); 
      }
    }
    
    /**
    Fields init.
    
    @generated
    */
    private void ___init() {
      ___generatorVersion = "2.4.0";
      
      ___qualifiedNameOfType = new String[]{"Sobi","Transformation","Tuneability","SpecifiedFeatureValueExpression"};
      ___mofIdMetaObject = "23DBCF15-72C2-44F8-24DA-D1B1544C";
      
      ___qualifiedNameImmediatePackage = new String[]{"Sobi","Transformation","Tuneability"};
    }
    
    /**
    Implements IMMRInstance interface: clone this Instance.
    
    @returns The clone ot this instance.
    
    @generated
    */
    public IMMRInstance ___clone() {
      
      IMMRInstance mmri = new SpecifiedFeatureValueExpression(get___Repository());
      mmri.setMmrId(getMmrId());
      
      mmri.___copy(this);
      return mmri;
    }
    
    /**
    Returns information if constraints are checked during creation time (<mof:Class mof:constraintEnabled:="true" /> is specified) 
    
    @returns True if constraints are checked during creation time, false if constraints are checked at the end of a transaction.
    
    @generated
    */
    public boolean throwsConstraintViolations() {
    return true; 
    }
    
    // Ignores the given meta object id
    public void set___MofIdMetaObject(String mofId) { 
    }
    
    /**
    Map of feature names to feature IDs, initialized upon first use.
    
    @generated
    */
    static private transient java.util.Map ___mapFeatureId = null;
    
    public static final int ___FeatureID_body = 0;
    public static final int ___FeatureID_language = ___FeatureID_body + 1;
    public static final int ___FeatureID_name = ___FeatureID_language + 1;
    public static final int ___FeatureID_logEntryId = ___FeatureID_name + 1;
    public static final int ___FeatureID_value = ___FeatureID_logEntryId + 1;
    public static final int ___FeatureID____description = ___FeatureID_value+1;
    public static final int ___FeatureID____qualifiedNameOfType = ___FeatureID____description+1;
    public static final int ___FeatureID____deployUnit = ___FeatureID____qualifiedNameOfType+1;
    
    /**
    Inits the internal map of all feature names to their IDs.
    
    @generated
    */
    public  void initFeatureConstants() {
      if (___mapFeatureId == null)
      {
        ___mapFeatureId = new java.util.HashMap();
        ___mapFeatureId.put("body", new Integer(___FeatureID_body));
        ___mapFeatureId.put("language", new Integer(___FeatureID_language));
        ___mapFeatureId.put("name", new Integer(___FeatureID_name));
        ___mapFeatureId.put("logEntryId", new Integer(___FeatureID_logEntryId));
        ___mapFeatureId.put("value", new Integer(___FeatureID_value));
        ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
        ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
        ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
      }
    }
    /**
    Sets the value for the given feature id (attribute / association).
    
    @throws InvalidNameException	When the featureName is null.
    @throws InvalidCallException	When no internal feature is associated with given featureName.
    @param value		in: object to set.
    @param featureName	in: the feature name to be set.
    
    
    @generated
    */
    public void refSetValue(String featureName, Object value) {
      assertConnectionOpen("refSetValue(...)");
      
      if ( featureName == null )
        throw new InvalidNameException(featureName);
      
      initFeatureConstants();
      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      if ( featureId ==null)
      {
          throw new InvalidCallException(featureName,null,"refSetValue()");
      }
      
      switch (featureId.intValue())
      {
        case ___FeatureID_body:
          getBody();
          __body = (java.lang.String) value;
          set___State(StateEnum.STATE_CHANGED);
      	 
          break;
        case ___FeatureID_language:
          getLanguage();
          __language = (java.lang.String) value;
          set___State(StateEnum.STATE_CHANGED);
      	 
          break;
        case ___FeatureID_name:
          getName();
          __name = (java.lang.String) value;
          set___State(StateEnum.STATE_CHANGED);
      	 
          break;
        case ___FeatureID_logEntryId:
          getLogEntryId();
          __logEntryId = (java.lang.String) value;
          set___State(StateEnum.STATE_CHANGED);
      	 
          break;
        case ___FeatureID_value:
          getValue();
          __value = value;
          if (value instanceof IMMRInstance) 
          {
              ((IMMRInstance) value).set___ImmediateComposite(this); 
          }
          set___State(StateEnum.STATE_CHANGED);
      	 
          break;
    	  case ___FeatureID____description:
    	  	set___Description((java.lang.String) value);
    	  	break;
    	  case ___FeatureID____qualifiedNameOfType:
    	  	set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
    	  	break;
    	  case ___FeatureID____deployUnit:
    	  	set___DeployUnit((java.lang.String) value);
    	  	break;
        default:
          throw new InvalidCallException(featureName,null,"refSetValue()");
      }
    }
    /**
    Gets the value for the given feature id (attribute / association).
    
    @throws InvalidNameException	When the featureName is null.
    @throws InvalidCallException	When no internal feature is associated with given featureName.
    @returns 			out: The value of the attribute/association.
    @param featureName		in: The feature name the value shall be get.
    
    
    @generated
    */
    public java.lang.Object refGetValue(String featureName) {
      assertConnectionOpen("refGetValue(...)");
      
      if ( featureName == null )
        throw new InvalidNameException(featureName);
      
      initFeatureConstants();
      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      if ( featureId ==null)
      {
        throw new InvalidCallException(featureName,null,"refGetValue()");
      }
      
      Object oReturn = null;
      switch (featureId.intValue())
      {
        case ___FeatureID_body:
          oReturn = getBody();
          
          break;
        case ___FeatureID_language:
          oReturn = getLanguage();
          
          break;
        case ___FeatureID_name:
          oReturn = getName();
          
          break;
        case ___FeatureID_logEntryId:
          oReturn = getLogEntryId();
          
          break;
        case ___FeatureID_value:
          oReturn = getValue();
          
          break;
        case ___FeatureID____description:
          oReturn = get___Description();
          break;
        case ___FeatureID____qualifiedNameOfType:
          oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
          break;
        case ___FeatureID____deployUnit:
          oReturn = get___DeployUnit();
          break;
        default:
          throw new InvalidCallException(featureName,null,"refSetValue()");
      }
      return oReturn;
    }
        /**
    Invokes an operation on the MOF object. No operations are defined, so this always returns <CODE>null</CODE>.
    
    @throws RefException Can throw any RefException.
    @returns Object The value returned from the operation.
    @param requestedOperation The name of the operation to be invoked.
    @param args The list of args as RefObjects and primitives .
    
    
    @generated
    */
    public Object refInvokeOperation(String requestedOperation, List args)
    throws RefException
    {
      assertConnectionOpen("refInvokeOperation(...)");
      return null;
  	}
    
    
    /**
    copies the instance values from the other instance
    
    @generated
    */
    @Override
    public void ___copy(IMMRInstance o) {
      super.___copy(o);
    if(o instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression)
    {
      __body = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression) o).getBody();
      __language = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression) o).getLanguage();
      __name = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression) o).getName();
      __logEntryId = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression) o).getLogEntryId();
      __value = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression) o).getValue();
    }
    }
    
    /**
    RefDelete for an instance
    
    @generated
    */
    public void refDelete() {
      ((Repository) get___Repository()).setRefDeleteRunning(true);
      List list = new ArrayList();
      Iterator i = null;
      javax.jmi.reflect.RefObject ro = null;
      list.add(this); 
      
      i = list.iterator();
      while (i.hasNext())
      {
        ro = (javax.jmi.reflect.RefObject) i.next();
        if ( ro != null )
        {
          if (!ro.equals(this)) {
            ro.refDelete();
          }
          get___Repository().removeAllLinks(ro);
        }
      }
      
      RefClass rcl = refClass();
      ((IRefClass)rcl).deleteInstance(this);
      ((Repository) get___Repository()).setRefDeleteRunning(false);
      
    }
    /**
    Returns all description fields of the object which are language dependent
    
    @generated
    */
    public Map get___AllTextsLanguageDependent()
    {
      Map map = new HashMap();
      map.put("___description", get___Descriptions());
      return map;
    }
    /**
    Sets the repository for the object itself and for the value if it is an instance.
    
    @generated
    */
    @Override
    public void set___Repository(IRepository repository) {
      super.set___Repository(repository);
    	if (__value instanceof IMMRInstance) 
    	    ((IMMRInstance)__value).set___Repository(repository);
    }
    
    /**
    Clears all transient attributes. ( recursive )
    
    @generated
    */
    @Override
    public void clearTransientAttributes() {
      super.clearTransientAttributes();
      if (__value instanceof IMMRInstance)
          ((IMMRInstance)__value).clearTransientAttributes();
    }
    
    /**
    gets all attributes of the object
    
    @generated
    */
    public Map get___AttributesValues()
    {
      Map map = new HashMap();
      map.put("body", getBody());
      map.put("language", getLanguage());
      map.put("name", getName());
      map.put("logEntryId", getLogEntryId());
      map.put("value", getValue());
      return map;
    }
  
}
