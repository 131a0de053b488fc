/*
 * Holds a name expression's three string attributes (body, language, prefix) as an object that
 * lives in a repository. It offers typed getters and setters for them and name-based reflective
 * access through refGetValue and refSetValue. Every accessor and reflective call first runs
 * assertConnectionOpen, so the repository connection must be open before any use. The reflective
 * methods look up a feature name in a static name-to-id table, which initFeatureConstants fills on
 * first use, and then switch on the id. Cloning, copying and deletion work together with the
 * repository and the class object.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.bi.sobi.modelfactory.runtime.Context;
import com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask;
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

import org.omg.cwm.objectmodel.core.Namespace;

public class NameExpression extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.expressions.NameExpression {
	/**
	 * Needed for interface Serializable
	 */
	static final long serialVersionUID = 1105478563L;
	
	/**
	 * empty constructor
	 */
	public NameExpression(){
		super();
		___init();
	}
	/**
	 * constructor with arguments
	 * @param repository the repository where this instance is stored
	 */
	public NameExpression(IRepository repository){
		super(repository);
		___init();
	}	
	
	protected String __body = null;

	public String getBody() {
		assertConnectionOpen("___createInstance(...)");
		return __body;
	}
	/**
	 * Does nothing when the state is read-only. Otherwise it stores the value, sets the state to
	 * changed and adds "body" to the changed attribute names, so the change is recorded by name.
	 */
	public void setBody(String newValue) {
	   assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
            __body = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("body");
}
	protected String __language = null;

	public String getLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __language;
	}
	/**
	 * Follows the same rules as setBody and records the name "language".
	 */
	public void setLanguage(String newValue) {
	   assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
            __language = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("language");
}
	protected String __prefix = null;

	public String getPrefix() {
		assertConnectionOpen("___createInstance(...)");
		return __prefix;
	}
	/**
	 * Follows the same rules as setBody and records the name "prefix".
	 */
	public void setPrefix(String newValue) {
	   assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
            __prefix = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("prefix");
}
	/** 
	* Not implemented in this generated class; always returns null.
	*/
 
	public java.lang.String createUniqueName( 
	 ModelTransformationTask task,
	 Namespace namespaceForClassifier,
	 Context context
	){
		assertConnectionOpen("createUniqueName");
		return null;
	}

	/**
	 * Assigns the three fields directly after ___init. The state change and changed-name
	 * bookkeeping that the setters do are not applied here.
	 */
	public NameExpression(
		IRepository repository,
				java.lang.String param____body,
				java.lang.String param____language,
				java.lang.String param____prefix
	){
		super(repository);
		___init();
		__body = param____body;
		__language = param____language;
		__prefix = param____prefix;
	}
	
	/**
	 * Sets the type's four-part qualified name and three-part package path. Every constructor
	 * calls this right after super, so each instance carries its type identity from creation.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType=new String[]{"Sobi","Transformation","Expressions","NameExpression"};
		___mofIdMetaObject = "93496C28-B051-4A10-1B8E-D0F28F06";
		___qualifiedNameImmediatePackage=new String[]{"Sobi","Transformation","Expressions"};
	}

	/**
	 * Creates a new object in the same repository and gives it this object's id. It then pulls the
	 * attribute values across with ___copy, so the clone is a separate object with the same id.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new NameExpression(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	/**
	* Ignored: the MofId of the meta object is fixed by ___init().
	*
	* @param mofIdMetaObject the value to be set
	*/
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
	
	/**
	* A table mapping features to an ascending Number, called when map is empty. To be filled with Feature to Integer
	*/
	private static transient java.util.Map ___mapFeatureId = null;
		/**
		 * These ids are the switch labels in refSetValue and refGetValue and the values stored in
		 * ___mapFeatureId. The first three ids name this type's own attributes and the last three
		 * name base-class features.
		 */
		public static final int ___FeatureID_body = 0;
		public static final int ___FeatureID_language = 1;
		public static final int ___FeatureID_prefix = 2;
		public static final int ___FeatureID____description = 3;
		public static final int ___FeatureID____qualifiedNameOfType = 4;
		public static final int ___FeatureID____deployUnit = 5;	public void initFeatureConstants() {
		// The table is static, so it is built once, on the first call, and then shared by every
		// instance of this class.
		if(___mapFeatureId==null) {
			___mapFeatureId= new HashMap();

			___mapFeatureId.put("body",new Integer(___FeatureID_body));
			___mapFeatureId.put("language",new Integer(___FeatureID_language));
			___mapFeatureId.put("prefix",new Integer(___FeatureID_prefix));
			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	}
	
	
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name raises InvalidNameException and an unknown name raises InvalidCallException.
		// For example, refSetValue("prefix", "x") finds id 2 and stores "x" in __prefix.
		if(featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if(featureId == null) {
			throw new InvalidCallException(featureName, null,"refSetValue()");
		}
		switch(featureId.intValue()) {
			case ___FeatureID_body:
				{
					// The getter call runs only its connection check. The field is then written
					// directly, so this path does not look at the read-only state or record the
					// attribute name. A value that is not a String fails on the cast.
					getBody();
					__body = (String) value;
					this.set___State(StateEnum.STATE_CHANGED);
				}
				break;
			case ___FeatureID_language:
				{
					getLanguage();
					__language = (String) value;
					this.set___State(StateEnum.STATE_CHANGED);
				}
				break;
			case ___FeatureID_prefix:
				{
					getPrefix();
					__prefix = (String) value;
					this.set___State(StateEnum.STATE_CHANGED);
				}
				break;
			case ___FeatureID____description:
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded string and is decoded into the path
				// array. refGetValue encodes it again, so a get followed by a set round-trips the
				// value.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;
			default:
					throw new InvalidCallException(featureName, null,"refSetValue()");
		}
	}

	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if(featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if(featureId == null) {
			throw new InvalidCallException(featureName, null,"refGetValue()");
		}
		// Each case assigns oReturn, and unknown ids throw, so the method returns a value only for
		// the six known features.
		java.lang.Object oReturn = null;
		switch(featureId.intValue()) {
			case ___FeatureID_body:
				oReturn = getBody();
				break;
			case ___FeatureID_language:
				oReturn = getLanguage();
				break;
			case ___FeatureID_prefix:
				oReturn = getPrefix();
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
				throw new InvalidCallException(featureName, null,"refSetValue()");
		}
		return oReturn;
	}
		
	/**
	 * No operations are dispatched here: after the connection check every request returns null,
	 * whatever the arguments.
	 */
	public Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException {
	assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
		
	public void ___copy(IMMRInstance o){
		super.___copy(o);
		// The three attributes are copied only when the source is a NameExpression; any other
		// source gets just the base-class copy. Values are read through the source's getters, so
		// the source's connection check must pass.
		if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.NameExpression){
				__body = ((com.sap.ip.bi.sobi.transformation.expressions.NameExpression)o).getBody();
				__language = ((com.sap.ip.bi.sobi.transformation.expressions.NameExpression)o).getLanguage();
				__prefix = ((com.sap.ip.bi.sobi.transformation.expressions.NameExpression)o).getPrefix();
			}
	}


	/**
	 * refDelete all links of this object and delete the object itself.
	 */
	public void refDelete(){
		((Repository)get___Repository()).setRefDeleteRunning(true);
		// The list holds only this object. The loop therefore never calls refDelete on another
		// object; it just removes this object's links. Afterwards the class object deletes the
		// instance, with the repository's delete-running flag on for the whole run.
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		list.add(this);
		for (i = list.iterator(); i.hasNext(); ) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}
		RefClass rcl = refClass();
		((IRefClass) rcl).deleteInstance(this);
		((Repository)get___Repository()).setRefDeleteRunning(false);

	}
	/**
	 * get all Texts that are language dependent
	 * @return holding the texts as returned by get___Descriptions
	 */
	public java.util.Map get___AllTextsLanguageDependent(){
		// Only the descriptions vary by language, so the map has the single key "___description".
		java.util.Map map = new java.util.HashMap();
		map.put("___description", get___Descriptions());
		return map;
	}
	/**
	 * sets the Repository for this object.
	 * @param repository the repository where the object should live in.
	 */
	public void set___Repository(IRepository repository){
		super.set___Repository(repository);
	}
	
	/**
	 * clears all transient attributes
	 */
	public void clearTransientAttributes(){
		super.clearTransientAttributes();

	}

	public java.util.Map get___AttributesValues(){
		// Builds a new map of the three own attributes keyed by name. Each value is read through
		// its getter, so the connection check applies.
		Map map = new java.util.HashMap();
		map.put("body", getBody());
		map.put("language", getLanguage());
		map.put("prefix", getPrefix());
		return map;
	}

	/**
	 * all transient features are appended to this set
	 */
	protected void ___getFieldsTransient(Set transientFields){
		super.___getFieldsTransient(transientFields);
		// Adds createUniqueName to the base-class transient set for this type.
		transientFields.add("createUniqueName");

	}



}
