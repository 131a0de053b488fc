/*
 * Holds one target expression as a repository-backed model object with four string attributes:
 * body, language, name and logEntryId. The typed setters and the reflective refSetValue both write
 * these fields and mark the object changed. Reflective get and set first turn a feature name into
 * an integer id through a static map that is built on first use, then switch on that id. Besides
 * the four attributes, the reflective paths pass description, qualified type name and deploy unit
 * to the base class. ___clone and ___copy move attribute values between instances, and refDelete
 * removes the object's links before deleting it through its class proxy.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

import com.sap.ip.bi.sobi.modelfactory.runtime.Context;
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
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;

public class TargetExpression extends RefObject 
implements Serializable, IMMRInstance,  com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpression
{	
	//$serial$part$generated#org.omg.cwm.objectmodel.core.Class#TargetExpression
	//serialization for versions
	static final long serialVersionUID	= 671097641L;


public TargetExpression () 
	{
		super ();
		// Every constructor calls ___init, so each instance gets its type name path, meta-object
		// id and package path.
		___init();
	}


	public TargetExpression ( IRepository repository ) 
	{
		super(repository);
		___init();
	}//TargetExpression

	//$getter$part$generated#org.omg.cwm.objectmodel.core.Attribute#TargetExpression#body
	protected String __body = null;


	public String getBody () 
	{
		// The connection check runs before the field is returned, as it does in every getter here.
		assertConnectionOpen("___createInstance(...)");
		return __body;
	}//getBody


	//$setter$part$generated#org.omg.cwm.objectmodel.core.Attribute#TargetExpression#body
	public void setBody (String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");		

		// On a read-only instance the write is silently dropped, and the field, the state and the
		// list of changed names stay as they were.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		
		
		__body = newValue;
		
		// Marks the instance changed and records "body", the same key that the feature map and
		// get___AttributesValues use for this field.
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("body");
	}//setBody

	//$getter$part$generated#org.omg.cwm.objectmodel.core.Attribute#TargetExpression#language
	protected String __language = null;


	public String getLanguage () 
	{
		assertConnectionOpen("___createInstance(...)");
		return __language;
	}//getLanguage


	//$setter$part$generated#org.omg.cwm.objectmodel.core.Attribute#TargetExpression#language
	public void setLanguage (String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");		

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		
		
		__language = newValue;
		
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("language");
	}//setLanguage

	//$getter$part$generated#org.omg.cwm.objectmodel.core.Attribute#TargetExpression#name
	protected String __name = null;


	public String getName () 
	{
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}//getName


	//$setter$part$generated#org.omg.cwm.objectmodel.core.Attribute#TargetExpression#name
	public void setName (String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");		

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		
		
		__name = newValue;
		
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}//setName

	/**
	 * Gives the base class the name attribute as this object's metamodel-specific name. The field
	 * is read directly, without the connection check.
	 */
	protected String get___NameMetamodelSpecific()
	{
		return __name;
	}//get___NameMetamodelSpecific

	//$getter$part$generated#org.omg.cwm.objectmodel.core.Attribute#TargetExpression#logEntryId
	protected String __logEntryId = null;


	public String getLogEntryId () 
	{
		assertConnectionOpen("___createInstance(...)");
		return __logEntryId;
	}//getLogEntryId


	//$setter$part$generated#org.omg.cwm.objectmodel.core.Attribute#TargetExpression#logEntryId
	public void setLogEntryId (String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");		

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		
		
		__logEntryId = newValue;
		
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("logEntryId");
	}//setLogEntryId



	//$operation$part$generated#com.sap.ip.bi.sobi.mof.content.mapping.modelfactory.Expression#deriveFeatureValue
	public Object deriveFeatureValue (ModelElement source, ModelElement target, Namespace log, Context context) 
	{
		// After the connection check every call returns null, and none of the four arguments is
		// read.
		assertConnectionOpen("deriveFeatureValue");
	
	return null;
	}//deriveFeatureValue


	/**
	 * Assigns the fields directly instead of through the setters. No read-only check runs, the
	 * state is not set to changed and no attribute names are recorded.
	 */
	public TargetExpression (IRepository repository, String body, String language, String name, String logEntryId) {
		super(repository);
		___init();
		__body = body;
		__language = language;
		__name = name;
		__logEntryId = logEntryId;
	}//TargetExpression


	/**
	 * Sets the type path, meta-object id and package path that the base class uses to identify
	 * this type in the repository.
	 */
	private void ___init()
	{
		//$/genjava$part$generated#DefineORMaskVersion
		___generatorVersion = "2.4.0";
		//$/genjava$part$generated#DefineNameOfType
		___qualifiedNameOfType = new String[]{"Sobi", "ModelFactory", "DataSource", "Expressions", "TargetExpression"};
		//$/genjava$part$generated#DefineMofIdOfMetaObject
		___mofIdMetaObject = "613E3519-1DF0-421B-333E-C00D2488"; 
		//$/genjava$part$generated#DefineNameOfImmediatePackage
		___qualifiedNameImmediatePackage = new String[]{"Sobi", "ModelFactory", "DataSource", "Expressions"};		
}//___init



	//$getter$part$generated#ORMappingToLib
	public IMMRInstance ___clone() {
		// The copy shares the repository and MmrId of this object, and ___copy then fills in base
		// state and the four attributes.
		IMMRInstance mmri =  new TargetExpression(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);

		return mmri;
	}//___clone

	//$getter$part$generated#ORMappingToLib
	public boolean throwsConstraintViolations() {
		return true;
	}//throwsConstraintViolations
 
	
	//$setter$part$modified$generated#ORMapping
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		
	}//set___MofIdMetaObject
	
	
	//$/attributes$part$generated#genericAccess
	private static transient Map ___mapFeatureId = null;
	/**
	 * Ids 0 to 3 are this class's attributes and ids 4 to 6 are base-class features. They are the
	 * values stored in ___mapFeatureId and the case labels in refSetValue and refGetValue.
	 */
	public static final int ___FeatureID_body = 0;
	public static final int ___FeatureID_language = 1;
	public static final int ___FeatureID_name = 2;
	public static final int ___FeatureID_logEntryId = 3;
	public static final int ___FeatureID____description = 4;
	public static final int ___FeatureID____qualifiedNameOfType = 5;
	public static final int ___FeatureID____deployUnit = 6;
public void initFeatureConstants()
	{
		// The map is built once, on the first reflective access, and all instances share it
		// through the static field; later calls find it non-null and do nothing.
		if ( ___mapFeatureId == null )
		{
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("body", new Integer(___FeatureID_body));
			___mapFeatureId.put("language", new Integer(___FeatureID_language));
			___mapFeatureId.put("name", new Integer(___FeatureID_name));
			___mapFeatureId.put("logEntryId", new Integer(___FeatureID_logEntryId));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}//initFeatureConstants
	
	//$/attributes$part$generated#genericAccess
	public void refSetValue (String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");

		// A null name is rejected before the lookup. A name not in the map, such as "Body" with
		// different case, finds no id and throws InvalidCallException.
		if ( featureName == null )
        {
            throw new InvalidNameException(featureName);
        }

		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName); 
		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue())
		{
			case ___FeatureID_body:
			{
				// The getter is called only for its connection check, and the value is cast to
				// String, so a non-String value throws ClassCastException. This path sets the
				// state to changed but does not check for read-only or record the attribute name.
				getBody();
 				 __body = (String)value;
   
				set___State(StateEnum.STATE_CHANGED);
  
				

				break;
			}

			case ___FeatureID_language:
			{
				getLanguage();
 				 __language = (String)value;
   
				set___State(StateEnum.STATE_CHANGED);
  
				

				break;
			}

			case ___FeatureID_name:
			{
				getName();
 				 __name = (String)value;
   
				set___State(StateEnum.STATE_CHANGED);
  
				

				break;
			}

			case ___FeatureID_logEntryId:
			{
				getLogEntryId();
 				 __logEntryId = (String)value;
   
				set___State(StateEnum.STATE_CHANGED);
  
				

				break;
			}

			case ___FeatureID____description:
			{
				set___Description((String)value);
				break;
			}

			case ___FeatureID____qualifiedNameOfType:
			{
				// The incoming string is decoded into the array form of a qualified name;
				// refGetValue applies the matching encode call when it reads the value.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			}

			case ___FeatureID____deployUnit:
			{
				set___DeployUnit((String)value);
				break;
			}

			default:
			{
					throw new InvalidCallException(featureName, null, "refSetValue()");
			}

		}//switch
	}//refSetValue


	//$/attributes$part$generated#genericAccess
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");

		if ( featureName == null )
        {
            throw new InvalidNameException(featureName);
        }

		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName); 
		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		// The four attributes return straight from their getters, while base-class features are
		// collected in oReturn and returned after the switch.
		Object oReturn = null;
		switch (featureId.intValue())
		{
			case ___FeatureID_body:
			{
				return getBody();
			}

			case ___FeatureID_language:
			{
				return getLanguage();
			}

			case ___FeatureID_name:
			{
				return getName();
			}

			case ___FeatureID_logEntryId:
			{
				return getLogEntryId();
			}

			case ___FeatureID____description:
			{
				oReturn = get___Description();
				break;
			}

			case ___FeatureID____qualifiedNameOfType:
			{
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			}

			case ___FeatureID____deployUnit:
			{
				oReturn = get___DeployUnit();
				break;
			}

			default:
			{
					throw new InvalidCallException(featureName, null, "refSetValue()");
			}

		}

		return oReturn;
	}//refGetValue 

	//$/attributes$part$generated#genericAccess
	public Object refInvokeOperation(String requestedOperation, List args)
                               throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");


		return null;
	}//refInvokeOperation

	public void ___copy(IMMRInstance source){

		// Base-class state is copied first, and the four attributes are then read from the source
		// through its getters, so the source's connection check runs.
		super.___copy(source);

		// A source that does not implement the TargetExpression interface contributes only its
		// base-class state.
		if (source instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpression) {
			this.__body=(String)((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpression)source).getBody();
			this.__language=(String)((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpression)source).getLanguage();
			this.__name=((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpression)source).getName();
			this.__logEntryId=((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpression)source).getLogEntryId();
		}

	}//___copy

	/**
	 * Sets the repository's delete-running flag, removes this object's links, asks the class proxy
	 * to delete the instance, then clears the flag.
	 */
	public void refDelete() {
		((Repository)this.get___Repository()).setRefDeleteRunning(true);

		List list = new ArrayList();

		Iterator iterator = null;
		javax.jmi.reflect.RefObject refObject = null;
		// The list holds only this object, so the loop runs once, the equals test skips a nested
		// refDelete, and only this object's links are removed.
		list.add(this);
		iterator = list.iterator();
		while (iterator.hasNext()){
			refObject = (javax.jmi.reflect.RefObject)iterator.next();
			if (refObject != null){

				
if (!(((Object)refObject).equals(this))){

				refObject.refDelete();
		}
			this.get___Repository().removeAllLinks (refObject);

			}//if
		}
		// The instance itself is deleted through IRefClass.deleteInstance on this object's class
		// proxy.
		RefClass refClass = refClass();
		((IRefClass)refClass).deleteInstance(this);

		((Repository)this.get___Repository()).setRefDeleteRunning(false);
	}//refDelete

		
	//$/attributes$part$generated#genericAccess
	///get___AllTextsLanguageDependent
	public Map get___AllTextsLanguageDependent  ()
	{
		// Description is the only language-dependent text for this type, stored under the same key
		// the feature map uses.
		Map map = new HashMap();

		map.put("___description", get___Descriptions());

		return map;
	}//get___AllTextsLanguageDependent

	public void set___Repository(IRepository repository)
	{
		super.set___Repository(repository);
	}//set___Repository


	//$/reset transients$part$generated#Transients
	public void clearTransientAttributes  ()
	{
		super.clearTransientAttributes();
	}//clearTransientAttributes

	//$/attributes$part$generated#genericAccess
	//get___AttributesValues
	public Map get___AttributesValues  ()
	{
		// Values are read through the getters, so the connection check applies, and unset
		// attributes appear as null entries.
		Map map = new HashMap();

		map.put("body", getBody());
		map.put("language", getLanguage());
		map.put("name", getName());
		map.put("logEntryId", getLogEntryId());

		return map;
	}//get___AttributesValues


	//$getter$part$generated#Combine
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		
		// Adds deriveFeatureValue to the transient field names collected by the base class.
		transientFields.add("deriveFeatureValue");
	}//___getFieldsTransient

}
