package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 *  This is a generated Java class; contains the implementation of Repository Services for <code>/Sobi/Transformation/Expressions/FeatureDependencyClientExpression/<code>.
 *  Class is made <code>Serializable</code> and <code>IMMRInstance</code> to allow the StoreInSession mechanism
 *  for this model entity.
 */
public class FeatureDependencyClientExpressionClass extends  RefClass 
    implements Serializable,IMMRInstance, IRefClass,
    com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpressionClass
    {

	static final long serialVersionUID = -1159041484; 
	
  public FeatureDependencyClientExpressionClass(){
	  super();
    ___init();
  }

  public FeatureDependencyClientExpressionClass(IRepository repository){
    super(repository);
    ___init();
	}

//
    // Instance-Creation methods
    //

/**
     *  This method 'factory method' creates an instance of <code>FeatureDependencyClientExpression</code>.
     *  @returns  Instance of FeatureDependencyClientExpression
     */
    public com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpression createFeatureDependencyClientExpression(){
      // Only this no-argument factory checks the connection itself. The four-argument factory does
      // not, and relies on callers such as ___createInstance having checked already.
      assertConnectionOpen("createFeatureDependencyClientExpression");
      ___checkSingleton();
	  RefObject ro = new FeatureDependencyClientExpression(get___Repository());
      ___addToRepository(ro);
	  return (com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpression)ro;
    }

    /**
     *  This method 'factory method' creates an instance of <code>FeatureDependencyClientExpression</code>.
     *   All attributes are set to the value given by the caller.
     *   @param: body - value of Attribute body
     *   @param: language - value of Attribute language
     *   @param: name - value of Attribute name
     *   @param: logEntryId - value of Attribute logEntryId
     *  @returns  Instance of FeatureDependencyClientExpression
     */
    public com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpression createFeatureDependencyClientExpression(
        String body,
        String language,
        String name,
        String logEntryId
    ){
      ___checkSingleton();
      // Attributes go straight into the constructor, so the new instance is added with the given
      // values without being marked changed.
      RefObject ro = new FeatureDependencyClientExpression(get___Repository(),body,language,name,logEntryId);
      ___addToRepository(ro);
      return (com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpression)ro;
    }
    
    /**
     * This type is neither a singleton nor abstract, so any number of instances may be created
     * through the factory methods.
     */
    protected boolean isSingleton(){
      return false;
    }

    protected boolean isAbstract(){
      return false;
    }
	
     /**
     *  Create Instance of this Object with or without all attributes
     * 
     * if <code>theList</code> is <code>null</code> or empty an Object will be created without Attributes ,
     * otherwise the Object will be create with all Attributes being set.
     * <p>
     * The list <code>theList</code> holds the four String attributes body, language, name
     * and logEntryId in this order.
     * <p>  
     * 
     * @param theList - arguments for constructors
     * 
     * @return created instance
     */
    protected RefObject ___createInstance(List theList){
      assertConnectionOpen("___createInstance(...)");
      // A null or empty list creates an instance without attributes. Any other list must hold
      // exactly four elements, each null or a String, in the order body, language, name,
      // logEntryId. For example, a three-element list, or one whose second element is an Integer,
      // throws TypeMismatchException before anything is created.
      ___checkSingleton();      if (theList != null && theList.size() >= 1){
        if (theList.size() > 0 && theList.size() != 4)throw new TypeMismatchException(null,null,null);
        Iterator iter = theList.iterator();
        Object arg = null; 
      	arg = iter.next();
        if ( arg != null && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
      	arg = iter.next();
        if ( arg != null && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
      	arg = iter.next();
        if ( arg != null && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
      	arg = iter.next();
        if ( arg != null && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        // The list is walked a second time for the casts only after all four elements have passed
        // the type check. A rejected list therefore never adds an instance to the repository.
        iter = theList.iterator();
        String body = (String)iter.next(); String language = (String)iter.next(); String name = (String)iter.next(); String logEntryId = (String)iter.next();
        return createFeatureDependencyClientExpression(   body,   language,   name,   logEntryId);
      } else {
        return createFeatureDependencyClientExpression();
	  }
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
		// The clone is another class proxy with the same repository and the same MmrId.
		IMMRInstance mmri = new FeatureDependencyClientExpressionClass(get___Repository());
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
	 * The class proxy exposes only the three bookkeeping features, numbered 0 to 2. The instance
	 * class uses different ids for the same names.
	 */
	public final static int 
	       ___FeatureID____description=0, 
	       ___FeatureID____qualifiedNameOfType=1, 
	       ___FeatureID____deployUnit=2 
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
		    // This map is kept apart from the instance class's map because the same names map to
		    // different ids.
		    ___mapFeatureId = new HashMap();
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
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null)
		{
			throw new InvalidCallException(featureName,null,"refSetValue()");
		}

		// select feature on which the RefSetValue is invoked 		
		switch (featureId.intValue()){
   		// A value that is not a String fails the cast with ClassCastException. The qualified name
   		// arrives encoded and is decoded before it is stored.
   		case ___FeatureID____description:{
      set___Description((String)value); 
      break;
      }
  case ___FeatureID____qualifiedNameOfType:{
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
		return null;
	} 
	
	/**
	 *  Generic ___copy - Initialize instance with values of its origin
	 *  The copy method is to be used together with the method of clone() (interface IMMRInstance)
	 */	
	public void ___copy (IMMRInstance o){
		super.___copy(o);
		// The class proxy has no attributes of its own, so nothing is copied beyond the superclass
		// part.
		if(o instanceof com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpression){	   
	     }
	     
	 }  
	/**
	*  Generic refGetEnum - this class defines no enums, so null is returned.
	*/	
	public RefEnum refGetEnum(String enumName, String literal)	{
		// This type defines no enums, so every name and literal yields null.
		RefEnum re = null;		
		return re;
	} 
	
	/**
	*  Generic refCreateStruct - this class defines no structs, so null is returned.
	*/	
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException	{
		// This type defines no structs, so every name and parameter list yields null.
		RefStruct rs = null;
		return rs;
	} 
	  /**
      * Helper Method for Constructor input list, which copies at most the first four arguments
      * into a new list.
      * 
      * @param   argList The original list coming to the Constructor
      * @return  A new list with the copied arguments (or null if the input is null)
      */
 	protected List correctConstructorArgs(List argList){

      // A null list returns null. At most the first four elements are copied and the rest are
      // dropped. A six-element list yields four elements, while a two-element list stays at two, a
      // size that ___createInstance rejects.
      if (argList == null) return null;

      List corrected = new ArrayList();

      Iterator i = argList.iterator();
	      if(i.hasNext()) corrected.add(i.next());
	      if(i.hasNext()) corrected.add(i.next());
	      if(i.hasNext()) corrected.add(i.next());
	      if(i.hasNext()) corrected.add(i.next());

      return corrected;
    }
}
