package com.sap.ip.bi.sobi.transformation.expressions.impl;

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
 *  This is a generated Java class; contains the implementation of Repository Services for <code>/Sobi/Transformation/Expressions/FeatureDependencyClientExpression/<code>.
 *  Class is made <code>Serializable</code> and <code>IMMRInstance</code> to allow the StoreInSession mechanism
 *  for this model entity.
 */
public class FeatureDependencyClientExpression extends RefObject implements Serializable,
	IMMRInstance, 
	com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpression
	{

	static final long serialVersionUID = 1715057060; 
	
  public FeatureDependencyClientExpression(){
	  super();
    ___init();
  }

  public FeatureDependencyClientExpression(IRepository repository){
    super(repository);
    ___init();
	}

  //
  // Attributes
  //
  //
  // String Literal - body
  //
  /**
   * value of <b>body</b>. 
   */
  protected String __body = null;
  
  /**
   * Get <b>body</b> attribute of instance.
	 * @return attribute value
   */ 
  public String getBody()
	{	
    assertConnectionOpen("___createInstance(...)");
		return __body;
  }
  
  /**
   * Set <b>body</b> attribute of instance.
	 * @param newValue new value of attribute
   */ 
  public void setBody(String newValue)
	{
    assertConnectionOpen("___createInstance(...)");
		// A read-only instance ignores the write silently. There is no exception, no state change,
		// and the attribute name is not recorded.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    __body = newValue;
    // The state flag and the changed-name list are updated on every accepted write, even when the
    // new value equals the old one.
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("body");
  }
	
  
	
	//
	// String Literal - language
	//
	/**
	 * value of <b>language</b>. 
	 */
	protected String __language = null;
	
	/**
	 * Get <b>language</b> attribute of instance.
	 * @return attribute value
	 */ 
	public String getLanguage()
	{	
		assertConnectionOpen("___createInstance(...)");
		return __language;
	}
	
	/**
	 * Set <b>language</b> attribute of instance.
	 * @param newValue new value of attribute
	 */ 
	public void setLanguage(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		// Same read-only rule as setBody: the write is dropped without notice.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__language = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("language");
	}
	
  
  //
  // String Literal - name
  //
  /**
   * name of expression. 
   */
  protected String __name = null;
  
  /**
   * Get <b>name</b> attribute of instance.
	 * @return attribute value
   */ 
  public String getName()
	{	
    assertConnectionOpen("___createInstance(...)");
		return __name;
  }
  
  /**
   * Set <b>name</b> attribute of instance.
	 * @param newValue new value of attribute
   */ 
  public void setName(String newValue)
	{
    assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    __name = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
  }
 
	protected String get___NameMetamodelSpecific(){ 
		return __name;
	}

	
	//
	// String Literal - logEntryId
	//
	/**
	 * value of <b>logEntryId</b>.
	 */
	protected String __logEntryId = null;
	
	/**
	 * Get <b>logEntryId</b> attribute of instance.
	 * @return attribute value
	 */ 
	public String getLogEntryId()
	{	
		assertConnectionOpen("___createInstance(...)");
		return __logEntryId;
	}
	
	/**
	 * Set <b>logEntryId</b> attribute of instance.
	 * @param newValue new value of attribute
	 */ 
	public void setLogEntryId(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__logEntryId = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("logEntryId");
	}
	
  
  /**
   * Create Instance of this Object with all attributes being set
   * 
   * @param repository - Repository Implementation to hold this Instance.
   * @param body - value of Attribute body
   * @param language - value of Attribute language
   * @param name - value of Attribute name
   * @param logEntryId - value of Attribute logEntryId
   */
  public FeatureDependencyClientExpression(IRepository repository,String body,String language,String name,String logEntryId){
    super(repository);
    ___init();
    // Fields are assigned directly instead of through the setters. A freshly created instance is
    // therefore not marked changed and records no changed attribute names.
    __body = body;
    __language = language;
    __name = name;
    __logEntryId = logEntryId;
  }
   
	private void ___init(){
		 // generated Version
		 ___generatorVersion = "2.4.0";

		 // Name of the type as 
		 // provided in the immediate package of the ModelPackage
		 ___qualifiedNameOfType = new String[] {"Sobi","Transformation","Expressions","FeatureDependencyClientExpression"};
		 
		 // MofId of model element as used by MetaObject Typesafe API
		 ___mofIdMetaObject = "B50C6B83-846A-4B60-3F05-9B65B1B2";

	   // Name of the immediate package 
	
	   ___qualifiedNameImmediatePackage = new String[] {"Sobi","Transformation","Expressions"};
			
	}

	
	/***
	 * Create a Clone entity of this object.
	 * 
	 * @return semantically equal clone of this object
	 */
	public IMMRInstance ___clone(){
		// The clone shares the repository and the MmrId of this instance, so both objects carry
		// the same identity. Attribute values are filled in afterwards by ___copy.
		IMMRInstance mmri = new FeatureDependencyClientExpression(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}
  
	/***
	 * Indicates whether constraint violations are thrown.
	 * 
	 * @return always <code>true</code>
	 */
	public boolean throwsConstraintViolations(){
		// Always true for this type.
		boolean returnValue = true;
    return returnValue;
	}
	
	
	/**
	 * Ignores the given mofId; the mofId of the meta object is fixed in ___init().
	 * @param mofIdMetaObject is the mofId of the meta object corresponding to this model object  
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
	
  
	/**
	 *  Reflective features of this class
	 */
	private transient static Map ___mapFeatureId = null;
		
	/**
	 * These ids must agree with the keys put in initFeatureConstants and with the switch cases of
	 * refSetValue and refGetValue. Ids 4 to 6 are the bookkeeping features kept by the superclass.
	 * The class proxy numbers the same features 0 to 2, so ids cannot be exchanged between the two
	 * classes.
	 */
	public final static int 
	       ___FeatureID_body=0, 
	       ___FeatureID_language=1, 
	       ___FeatureID_name=2, 
	       ___FeatureID_logEntryId=3, 
	       ___FeatureID____description=4, 
	       ___FeatureID____qualifiedNameOfType=5, 
	       ___FeatureID____deployUnit=6 
	       ;
		   
	/**
	 *  Helper method to map Feature Name to Feature Id
	 *  Used by Reflective Implementation of RefSetValue(...)
	 */
	public void initFeatureConstants()
	{
		///
		// initialize mapping name to internal features id 
		///
		if (___mapFeatureId == null)
		{
		    // The map is static, so it is filled on first use and then shared by every instance.
		    ___mapFeatureId = new HashMap();
		    ___mapFeatureId.put("body",new Integer(___FeatureID_body));
		    ___mapFeatureId.put("language",new Integer(___FeatureID_language));
		    ___mapFeatureId.put("name",new Integer(___FeatureID_name));
		    ___mapFeatureId.put("logEntryId",new Integer(___FeatureID_logEntryId));
		    ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
		    ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
		    ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		  }
	}
	/**
	 *  Generic RefSetValue Implementation
	 *  reflectively acts on any kind of features within instances.
	 */
	public void refSetValue(
		String featureName, 
		Object value)
	{
		
    assertConnectionOpen("refSetValue(...)");
		
  	if (featureName == null)
  	{
  		throw new InvalidNameException(featureName);
  	}
  	
		// Initialize feature mapping
		initFeatureConstants();
		// A null name has already thrown InvalidNameException above. Any name missing from the
		// map, such as "Body" with a capital letter, throws InvalidCallException.
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null)
		{
			throw new InvalidCallException(featureName,null,"refSetValue()");
		}

		// select feature on which the RefSetValue is invoked 		
		switch (featureId.intValue()){
    case  ___FeatureID_body   :
      {
      // Reflective writes behave differently from setBody. They do not skip read-only instances
      // and do not call add___AttributeNamesChanged, but they still mark the state changed. A
      // value that is not a String fails the cast with ClassCastException.
      getBody(); // to force warm-up
      (this). __body      =(String) value;
      set___State(StateEnum.STATE_CHANGED);
      break;
      }
    case  ___FeatureID_language   :
      {
      // Same rules as the body case: no read-only check, no changed-name record, String cast.
      getLanguage(); // to force warm-up
      (this). __language      =(String) value;
      set___State(StateEnum.STATE_CHANGED);
      break;
      }
    case  ___FeatureID_name   :
      {
      // Same rules as the body case: no read-only check, no changed-name record, String cast.
      getName(); // to force warm-up
      (this). __name      =(String) value;
      set___State(StateEnum.STATE_CHANGED);
      break;
      }
    case  ___FeatureID_logEntryId   :
      {
      // Same rules as the body case: no read-only check, no changed-name record, String cast.
      getLogEntryId(); // to force warm-up
      (this). __logEntryId      =(String) value;
      set___State(StateEnum.STATE_CHANGED);
      break;
      }
  case ___FeatureID____description:{
      set___Description((String)value); 
      break;
      }
  case ___FeatureID____qualifiedNameOfType:{
      // The qualified name travels as one encoded String. It is decoded here into the String array
      // that refGetValue encodes again, so a value read through refGetValue can be written back
      // unchanged.
      set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value)); 
      break;
      }
  case ___FeatureID____deployUnit:{
      set___DeployUnit((String)value); 
      break;
      }
      default :
      throw new InvalidCallException(featureName,null,"refSetValue()"); 

    }
  }

	/**
	 * Generic <code>refGetValue</code> implementation for all <code>Structural Features</code>
	 * */
	public Object refGetValue(String featureName){
		assertConnectionOpen("refGetValue(...)");
		
  	if (featureName == null)
  	{
  		throw new InvalidNameException(featureName);
  	}
  	
		// Initialize feature mapping
		initFeatureConstants();

		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null)
		{
			throw new InvalidCallException(featureName,null,"refGetValue()");
		}

		// select feature on which the RefGetValue is invoked 		
		Object oReturn=null;
		switch (featureId.intValue()){
    case  ___FeatureID_body   :
      oReturn =getBody();
      break;
    case  ___FeatureID_language   :
      oReturn =getLanguage();
      break;
    case  ___FeatureID_name   :
      oReturn =getName();
      break;
    case  ___FeatureID_logEntryId   :
      oReturn =getLogEntryId();
      break;
  case ___FeatureID____description:{
      oReturn=get___Description();
      break;
      }
  case ___FeatureID____qualifiedNameOfType:{
      oReturn=Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
      break;
      }
  case ___FeatureID____deployUnit:{
      oReturn=get___DeployUnit();
      break;
      }
   default :
        throw new InvalidCallException(featureName,null,"refSetValue()"); 
	}
		return oReturn;
  }
    
	/**
	 *  Generic refInvokeOperation - this class defines no operations, so null is returned.
	 */		
	public Object refInvokeOperation(
			String requestedOperation, 
			List args) 
			throws RefException {
	  assertConnectionOpen("refInvokeOperation(...)");
		// Any operation name and argument list yields null once the connection check has passed.
		return null;
	} 
	
	/**
	 *  Generic ___copy - Initialize instance with values of its origin
	 *  The copy method is to be used together with the method of clone() (interface IMMRInstance)
	 */	
	public void ___copy (IMMRInstance o){
		super.___copy(o);
		// Attributes are copied only from a source of this model type, and they are read through
		// the source's getters. Any other IMMRInstance contributes only the superclass part.
		if(o instanceof com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpression){	   
			   this.__body	= ((com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpression)o).getBody (); 
this.__language = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpression)o).getLanguage ();
this.__name = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpression)o).getName (); 
this.__logEntryId = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpression)o).getLogEntryId (); 
	     }
	     
	 }  

	/**
	 *  Generic refDelete - delete reference of all composites of this entity from repository. 
	 */
	public void refDelete()
 	{
 		((Repository)get___Repository()).setRefDeleteRunning(true);        

			List list=new ArrayList();
		  //composites.
		  Iterator i = null;
		  javax.jmi.reflect.RefObject ro = null;
	    // The list only ever holds this instance, so the loop runs once. It skips the recursive
	    // refDelete for self and removes all links of this instance before the class proxy deletes
	    // the instance itself.
	    list.add(this); //self
		  for (i = list.iterator();i.hasNext();)
	    {
	    	ro = (javax.jmi.reflect.RefObject)i.next(); 
	    	if (ro == null)
	    		continue;
	    	if (! ro.equals(this))
	    		ro.refDelete();
	    	get___Repository().removeAllLinks(ro);
	    }
	    RefClass rcl = refClass();
			((IRefClass) rcl).deleteInstance(this);

	    ((Repository)get___Repository()).setRefDeleteRunning(false);        

	} 
	
	/**
	 *  Generic Retrieval of all attribute Names and values ( independent of language)
	 *  name value pairs are stored in a Map
	 */
	public Map get___AttributesValues()
	{
		// Attributes that are still null are kept as entries with null values. Bookkeeping
		// features such as ___description are not included.
		Map map = new HashMap() ;
		// attributes of this class
		map.put("body", getBody() );

		map.put("language", getLanguage() );

		map.put("name", getName() );

		map.put("logEntryId", getLogEntryId() );

		return map;
	} 
 
	/**
	 *  Generic Retrieval of all attribute Names and values dependent on current language
	 *  name value pairs are stored in a Map, MultiValue Attributes have List as Value
	 */
	public Map get___AllTextsLanguageDependent()
    {
		// Only the description texts count as language dependent; the four String attributes are
		// not returned here.
		Map map = new HashMap() ;
		// attributes texts of this class and superclass
		map.put("___description", get___Descriptions());

		return map;
    } 
 	
	 /**
	 *  Sets the repository holding this instance.
	 */ 
	 public void set___Repository(IRepository repository){
	 	super.set___Repository(repository);
	 }
	 
	 /**
	 *  Prepares the instance for the clearing the attribute's values.
	 */ 
	 public void clearTransientAttributes(){
		super.clearTransientAttributes();
		// nothing to clear
	 }	
}
