package com.sap.ip.bi.relational.impl;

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
 * Generated metadata object for one InfoSet ON condition, holding a left and a right field alias
 * name; both may be null.
 */
public class InfoSetOnCondition extends RefObject implements Serializable,IMMRInstance,com.sap.ip.bi.relational.InfoSetOnCondition{

	/**
	 * Keep this value fixed so that instances serialized earlier still deserialize.
	 */
	static final long serialVersionUID = -1943107416L;

	/**
		Constructor without init parameters
	*/
	public InfoSetOnCondition(){
		//initialize all attributes with default values
		___init();
	}

	/**
		Constructor with mmr repository as init params
	*/
	public InfoSetOnCondition(IRepository repository){
		//initialize all attributes with default values
		super(repository);
		___init();
	}




	protected String __leftFieldAliasName = null;
	public String getLeftFieldAliasName(){
		assertConnectionOpen("___createInstance(...)");
		return __leftFieldAliasName;
	}

	public void setLeftFieldAliasName(String newValue)  {
		assertConnectionOpen("___createInstance(...)");
		// A write to a read-only object is dropped silently; no exception is thrown and the state
		// is left unchanged.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__leftFieldAliasName = newValue;
		// Marks the object changed and records the attribute name, so that only modified
		// attributes need to be written back.
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("leftFieldAliasName");
	}


	protected String __rightFieldAliasName = null;
	public String getRightFieldAliasName(){
		assertConnectionOpen("___createInstance(...)");
		return __rightFieldAliasName;
	}

	public void setRightFieldAliasName(String newValue)  {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__rightFieldAliasName = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("rightFieldAliasName");
	}

	public InfoSetOnCondition(IRepository repository, String leftFieldAliasName,
		String rightFieldAliasName){

		//initialize all attributes with default values
		super(repository);
		___init();
		
		// Fields are assigned directly rather than through the setters, so a new instance is not
		// marked changed and records no changed attribute names.
		__leftFieldAliasName = leftFieldAliasName;
		__rightFieldAliasName = rightFieldAliasName;
	}


	/**
		init object metadata
	*/
	private void ___init(){
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi","relational","InfoSetOnCondition"};
		___mofIdMetaObject = "7BFDF311-993B-4FA0-299F-FFE5D96F";
		___qualifiedNameImmediatePackage = new String[]{"bi","relational"};
	}//init()

	/**
		clone object
	*/
	public IMMRInstance ___clone(){
		// The clone is created in the same repository and takes over this object's MMR id, so both
		// report the same identity.
		IMMRInstance mmri = new com.sap.ip.bi.relational.impl.InfoSetOnCondition(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}//clone()

	/**
		Return whether the object throws constraint violations
		or simply ignores them
	*/
	public boolean throwsConstraintViolations(){
		return true; 
	}
	/**
		Ignored; the MOF ID of the metaobject is fixed in ___init()
	*/
	public void set___MofIdMetaObject(String _mofIdMetaObject){
	}
	
	
	
	
	//feature id's
	private static transient Map ___mapFeatureId = null;
	public static final int ___FeatureID_leftFieldAliasName = 0;
	public static final int ___FeatureID_rightFieldAliasName = 1;
	public static final int ___FeatureID____description = 2;
	public static final int ___FeatureID____qualifiedNameOfType = 3;
	public static final int ___FeatureID____deployUnit = 4;

	/**
		Init constants for access to feature id's using reflective API
	*/
	public void initFeatureConstants(){
		if (___mapFeatureId == null){
			___mapFeatureId = new HashMap();
			// Keys are the names accepted by refGetValue and refSetValue, and each value must
			// equal its ___FeatureID constant, because the switch dispatches on these numbers.
			___mapFeatureId.put("leftFieldAliasName",new Integer(___FeatureID_leftFieldAliasName));
			___mapFeatureId.put("rightFieldAliasName",new Integer(___FeatureID_rightFieldAliasName));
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
			case ___FeatureID_leftFieldAliasName: 
				// The getter is called only for its connection check; its return value is
				// discarded.
				getLeftFieldAliasName();
				// The field is written directly, so unlike setLeftFieldAliasName there is no
				// read-only check and no changed attribute name is recorded.
				__leftFieldAliasName = (String) value;
				set___State(StateEnum.STATE_CHANGED);
			 break;
			case ___FeatureID_rightFieldAliasName: 
				getRightFieldAliasName();
				__rightFieldAliasName = (String) value;
				set___State(StateEnum.STATE_CHANGED);
			 break;
			case ___FeatureID____description: 
				set___Description((String)value);
			 break;
			case ___FeatureID____qualifiedNameOfType: 
				// The value is an encoded qualified name; it is decoded here into the String[]
				// form that refGetValue encodes again.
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
		@return the feature value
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
			case ___FeatureID_leftFieldAliasName: 
				oReturn = getLeftFieldAliasName();
			 break;
			case ___FeatureID_rightFieldAliasName: 
				oReturn = getRightFieldAliasName();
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
			// The alias names are copied only when the source is an InfoSetOnCondition; any other
			// source gives only the attributes copied by the superclass.
			__leftFieldAliasName = ((com.sap.ip.bi.relational.InfoSetOnCondition)o).getLeftFieldAliasName();
			__rightFieldAliasName = ((com.sap.ip.bi.relational.InfoSetOnCondition)o).getRightFieldAliasName();
		}//if
	}


	public void refDelete(){
		// switch on refDelete() mode
		((Repository) get___Repository()).setRefDeleteRunning(true);
		
		// The list holds only this object, so the loop removes only this object's links; the
		// equals check stops refDelete from calling itself again.
		List list = new ArrayList();
		Iterator iterator = null;
		javax.jmi.reflect.RefObject refObject = null;
		list.add(this);
		
		iterator = list.iterator();
		while(iterator.hasNext()){
			refObject = (javax.jmi.reflect.RefObject) iterator.next();
			if (refObject != null){
				if (!refObject.equals(this)) refObject.refDelete();
				get___Repository().removeAllLinks(refObject);
			}//if
		}//while
		
		// delete ref object
		RefClass refClass = refClass();
		((IRefClass)refClass).deleteInstance(this);
		
		// reset deletion mode
		((Repository) get___Repository()).setRefDeleteRunning(false);
	}

	public java.util.Map get___AllTextsLanguageDependent(){
		java.util.Map map = new HashMap();
		// The description is the only language-dependent text of this type.
		map.put("___description",this.get___Descriptions());

		return map;
	}
	/**
		Set new MMR Repository
		@param _repository new MMR repository
	*/
	public void set___Repository(IRepository _repository){
		super.set___Repository(_repository);

	}

	/**
		Clear all transient attributes
	*/
	public void clearTransientAttributes(){
		super.clearTransientAttributes();

	}
	

	public Map get___AttributesValues(){
		Map map = new HashMap();
		// Keys match the feature names; values may be null.
		map.put("leftFieldAliasName",this.getLeftFieldAliasName());
		map.put("rightFieldAliasName",this.getRightFieldAliasName());

		return map;
	}

}
