package com.sap.ip.bi.relational.impl;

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
 * Generated class proxy that creates InfoSetOnCondition instances and registers them in its
 * repository.
 */
public class InfoSetOnConditionClass extends RefClass implements Serializable,IMMRInstance,IRefClass,com.sap.ip.bi.relational.InfoSetOnConditionClass{

	static final long serialVersionUID = 372726192L;
	
	/**
		Constructor without init parameters
	*/
	public InfoSetOnConditionClass(){
		super();
		//initialize all attributes with default values
		___init();
	}

	/**
		Constructor with mmr repository as init params
		@param _repository mmr repository
	*/
	public InfoSetOnConditionClass(IRepository _repository){
		super(_repository);
		//initialize all attributes with default values
		___init();
	}

	

	/**

	* Method for creating a new InfoSetOnCondition instance.
	* @return a new InfoSetOnCondition instance.
	*/

	public com.sap.ip.bi.relational.InfoSetOnCondition createInfoSetOnCondition(){

		assertConnectionOpen("createInfoSetOnCondition");

		///////////////////////////
		// check Singleton property
		this.___checkSingleton();
		///////////////////////////
		

		RefObject refObject = null;
		//for normal concrete classes
		refObject = new com.sap.ip.bi.relational.impl.InfoSetOnCondition(this.get___Repository());
		// The instance is added to the repository before it is returned, so the caller always gets
		// an object that is already registered.
		this.___addToRepository(refObject);

		return (com.sap.ip.bi.relational.InfoSetOnCondition) refObject;
	}

	/**

	* Method for creating a new InfoSetOnCondition instance (initialize instance attributes in constructor).
	* @return a new InfoSetOnCondition instance.
	*/

	public com.sap.ip.bi.relational.InfoSetOnCondition createInfoSetOnCondition(String leftFieldAliasName,
		String rightFieldAliasName){

		///////////////////////////
		// check Singleton property
		this.___checkSingleton();
		///////////////////////////
		

		RefObject refObject = null;
		//for normal concrete classes
		refObject = new com.sap.ip.bi.relational.impl.InfoSetOnCondition(this.get___Repository(),leftFieldAliasName,rightFieldAliasName);
		// The alias names go through the value constructor, so the new instance starts without a
		// changed state.
		this.___addToRepository(refObject);

		return (com.sap.ip.bi.relational.InfoSetOnCondition) refObject;
	}


	/**
		Returns true if this objects is a singleton; 
		a singleton allows only one instance
		@return is this class a singleton class
	*/
	protected boolean isSingleton(){
		// Not a singleton, so any number of instances may be created through this class.
		return false;
	}//isSingleton()

	/**
		Return true if this class is abstract; concrete classes may not	
		implement this method and just return false
		@return true if this class is abstract

	*/
	protected boolean isAbstract(){
		return false;
	}//isAbstract()

	/**
		Create an instance of this class
		@param args list of arguments of the constructor
	*/
	protected RefObject ___createInstance(List args){
		assertConnectionOpen("___createInstance(...)");


		//check singleton property; throws exception if isSingleton==true and
		//instance already exists
		this.___checkSingleton();


		//no arguments: create an instance with default values
		if (args == null || args.size() < 1){
			// A null or empty argument list gives an instance whose alias names are both null.
			return this.createInfoSetOnCondition();
		}
		// Any non-empty list must hold exactly two elements. For example, ["A", "B"] is accepted,
		// while ["A"] or ["A", "B", "C"] throws TypeMismatchException.
		if (args.size()>0 && args.size() != 2) throw new TypeMismatchException(null,null,null);
		
		//check args types
		Iterator iter = args.iterator();
		Object arg = null;	
		arg = iter.next();
		// Each argument may be null or a String; anything else, such as an Integer, is rejected
		// before an instance is created.
		if (! ((arg == null) || (arg instanceof java.lang.String) ) ) throw new TypeMismatchException(java.lang.String.class,null,null);		
		
		arg = iter.next();
		if (! ((arg == null) || (arg instanceof java.lang.String) ) ) throw new TypeMismatchException(java.lang.String.class,null,null);		
		
		
		// All types are checked before any value is used, so a bad second argument never leaves a
		// half-built instance behind.
		iter = args.iterator();
		// The list order is fixed: the first element is the left alias name and the second is the
		// right alias name. For example, ["T1_F", null] gives left "T1_F" and right null.
		String leftFieldAliasName_ = (String)iter.next();
		String rightFieldAliasName_ = (String)iter.next();
		return this.createInfoSetOnCondition(leftFieldAliasName_,rightFieldAliasName_);
	}//___createInstance()

	
	
	

	/**
		Init object metadata; also sets version number of the
		code generator
	*/
	private void ___init(){
		___generatorVersion = "2.4.0";
		
		___qualifiedNameOfType = new String[]{"bi","relational","InfoSetOnCondition"};
		___mofIdMetaObject = "7BFDF311-993B-4FA0-299F-FFE5D96F";
		___qualifiedNameImmediatePackage = new String[]{"bi","relational"};
	}//init()

	/**
		clone object
		@return clone instance
	*/
	public IMMRInstance ___clone(){
		// The clone is a new class proxy in the same repository that takes over this proxy's MMR
		// id.
		IMMRInstance mmri = new com.sap.ip.bi.relational.impl.InfoSetOnConditionClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}//clone()

	/**
		Return whether the object throws constraint violations
		or simply ignores them
		@return does this object throw constraint violations
	*/
	public boolean throwsConstraintViolations(){
		return true; 
	}

	/**
		Ignored; the MOF ID of the metaobject is fixed in ___init()
		@param _mofIdMetaObject
	*/
	public void set___MofIdMetaObject(String _mofIdMetaObject){
	}//set___MofIdMetaObject
	
	
	//feature id's
	private static transient Map ___mapFeatureId = null;
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/**
		Init constants for access to feature id's using reflective API
	*/
	public void initFeatureConstants(){
		if (___mapFeatureId == null){
			___mapFeatureId = new HashMap();
			// This proxy exposes only the three generic features, so these ids start at 0 and are
			// independent of the instance feature ids.
			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	}
	
	
	
	/**
		Method to set an attribute value by feature name
		@param featureName name of the feature
		@param value feature value
	*/
	public void refSetValue(String featureName,Object value){
		assertConnectionOpen("refSetValue(...)");
	
		if (featureName == null) throw new InvalidNameException(featureName);
		////////////////////////////////////////////////////////////////////////////
		//map feature to feature id
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) throw new InvalidCallException(featureName,null,"refSetValue()");
		////////////////////////////////////////////////////////////////////////////																							  
		switch (featureId.intValue()){
			case ___FeatureID____description: 
				set___Description((String)value);
			 break;
			case ___FeatureID____qualifiedNameOfType: 
				// The qualified name is set from its encoded string form, the same form that
				// refGetValue returns.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
			 break;
			case ___FeatureID____deployUnit: 
				set___DeployUnit((String)value);
			 break;
			default: throw new InvalidCallException(featureName,null,"refSetValue()");
		}
	}

	/**
		Method to get an attribute value by feature name
		@param featureName name of the feature
		@return  feature value
	*/
	public Object refGetValue(String featureName){
		assertConnectionOpen("refGetValue(...)");
	
		if (featureName == null) throw new InvalidNameException(featureName);
		////////////////////////////////////////////////////////////////////////////
		//map feature to feature id
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) throw new InvalidCallException(featureName,null,"refGetValue()");
		////////////////////////////////////////////////////////////////////////////
		Object oReturn = null;												  
		switch (featureId.intValue()){
			case ___FeatureID____description: 
				oReturn = get___Description();
			 break;
			case ___FeatureID____qualifiedNameOfType: 
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			 break;
			case ___FeatureID____deployUnit: 
				oReturn = get___DeployUnit();
			 break;
			default: throw new InvalidCallException(featureName,null,"refSetValue()");
		}
		return oReturn;
	}

	/**
		Invoke an operation; this type has no operations
		@param requestedOperation operation to invoke
		@param args arguments of the operation
		@return always null
	*/
	public Object refInvokeOperation(String requestedOperation, List args)
		throws RefException{
		assertConnectionOpen("refInvokeOperation(...)");
		Object result = null;

		return result;
	}
	/**
		Copy attributes from a given object
		@param o object to copy attributes from
	*/
	public void ___copy(IMMRInstance o){
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.relational.InfoSetOnCondition){

		}//if
	}

	/**
	 * This type defines no enumerations, so the result is always null.
	 */
	public RefEnum refGetEnum(String enumName, String name){
		RefEnum refEnum = null;

		return refEnum;
	}

	/**
	 * This type defines no structures, so the result is always null.
	 */
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException{
		RefStruct refStruct = null;

		return refStruct;
	}

	
	/**
		Correct args list passed by the constructor
		@param args arguments to constructor
		@return list of arguments

	*/
	protected List correctConstructorArgs(List args){
		// A null list stays null, and the caller then creates a default instance.
		if (args == null){
			return null;
		}//if

		List list = new ArrayList();
		Iterator iterator = args.iterator();
		// At most the first two elements are kept and any further ones are dropped. For example,
		// [a, b, c] becomes [a, b], and an empty list stays empty.
		if (iterator.hasNext()){
			list.add(iterator.next());
		}//if
		if (iterator.hasNext()){
			list.add(iterator.next());
		}//if

		return list;
	}

}
