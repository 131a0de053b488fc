/*
 * Models a model element with four string attributes: body, language, name and logEntryId. Each
 * typed setter checks that the connection is open and silently ignores writes on a read-only
 * object. Otherwise it stores the value, marks the object changed and records the attribute name.
 * refSetValue and refGetValue map a feature name to an integer id through a lazily built static
 * map, then switch on that id; this also covers the inherited description, qualified type name and
 * deploy unit. deriveFeatureValue and refInvokeOperation only check the connection and return
 * null. refDelete drops this object's repository links, then removes it through its class proxy.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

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

public class LanguageDependentTextExpression extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpression{
	
	static final long serialVersionUID = 1050183148;
	
	public LanguageDependentTextExpression() {
		super();
		this.___init();
	}
	
	public LanguageDependentTextExpression(IRepository repository) {
		super(repository);
		this.___init();
	}
	
	// Attributes
	protected String __body = null;
	public String getBody() {
		assertConnectionOpen("___createInstance(...)");
	
		return this.__body;
	}
	
	public void setBody(String newValue) {
		assertConnectionOpen("___createInstance(...)");
	
		// On a read-only object the write is dropped without an exception. The field, the state
		// and the changed-names list all stay as they were.
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		
	
		this.__body = newValue;
		// The state moves to STATE_CHANGED and "body" is recorded even when newValue equals the
		// current value.
		this.set___State(StateEnum.STATE_CHANGED);
	
		this.add___AttributeNamesChanged("body");
	}
	
	protected String __language = null;
	public String getLanguage() {
		assertConnectionOpen("___createInstance(...)");
	
		return this.__language;
	}
	
	public void setLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
	
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		
	
		this.__language = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
	
		this.add___AttributeNamesChanged("language");
	}
	
	protected String __name = null;
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
	
		return this.__name;
	}
	
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
	
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		
	
		this.__name = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
	
		this.add___AttributeNamesChanged("name");
	}
	
	
	/**
	 * Hands the name attribute to the base class as this object's metamodel-specific name.
	 */
	protected String get___NameMetamodelSpecific() {
		return this.__name;
	}	protected String __logEntryId = null;
	public String getLogEntryId() {
		assertConnectionOpen("___createInstance(...)");
	
		return this.__logEntryId;
	}
	
	public void setLogEntryId(String newValue) {
		assertConnectionOpen("___createInstance(...)");
	
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		
	
		this.__logEntryId = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
	
		this.add___AttributeNamesChanged("logEntryId");
	}
	
	
	/**
	 * None of the four arguments is read; every call returns null once the connection check
	 * passes.
	 */
	public Object deriveFeatureValue(ModelElement source,ModelElement target,Namespace log,Context context) {
		assertConnectionOpen("deriveFeatureValue");
	
	  return null;
	}
	
	/**
	 * Assigns the fields directly, bypassing the setters. The object is therefore not marked
	 * changed, no attribute names are recorded, and no read-only check applies.
	 */
	public LanguageDependentTextExpression(IRepository repository,String body,String language,String name,String logEntryId) {
		super(repository);
		this.___init();
		this.__body = body;
		this.__language = language;
		this.__name = name;
		this.__logEntryId = logEntryId;
	}
	
 
	
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[]{"Sobi","ModelFactory","Expressions","LanguageDependentTextExpression"};
		this.___mofIdMetaObject = "4287CF06-AEB3-4177-1176-B362B101";
		this.___qualifiedNameImmediatePackage = new String[]{"Sobi","ModelFactory","Expressions"};
	}
	
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new LanguageDependentTextExpression(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
	/**
	 * The map is static, so all instances share it; initFeatureConstants builds it on first use.
	 * Static fields are not serialized, whatever the modifier.
	 */
	private static transient Map ___mapFeatureId  = null;
	
	/**
	 * These ids are the case labels in refSetValue and refGetValue.
	 */
	public static final int ___FeatureID_body  =  0;
	
	public static final int ___FeatureID_language  =  1;
	
	public static final int ___FeatureID_name  =  2;
	
	public static final int ___FeatureID_logEntryId  =  3;
	
	/**
	 * Ids 4 to 6 address features inherited from the base class, whose names begin with three
	 * underscores.
	 */
	public static final int ___FeatureID____description  =  4;
	
	public static final int ___FeatureID____qualifiedNameOfType  =  5;
	
	public static final int ___FeatureID____deployUnit  =  6;
	
	public void initFeatureConstants (){
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			// Example: "language" maps to 1, so refGetValue("language") takes the
			// ___FeatureID_language case.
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
	 * A null name throws InvalidNameException, and a name missing from the map throws
	 * InvalidCallException. A value that is not a String throws ClassCastException in the
	 * attribute cases.
	 */
	public void refSetValue(String featureName,Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		this.initFeatureConstants();
		
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null ) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
			case ___FeatureID_body:
				// The value returned by the getter is discarded; the call only runs the connection
				// check. Unlike setBody, this path neither skips read-only objects nor records the
				// changed attribute name.
				this.getBody();
				this.__body = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_language:
				this.getLanguage();
				this.__language = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_name:
				this.getName();
				this.__name = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_logEntryId:
				this.getLogEntryId();
				this.__logEntryId = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID____description:
				this.set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The type name arrives as a dotted string and is stored decoded. refGetValue
				// encodes it back to the dotted form.
				this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit:
				this.set___DeployUnit((String)value);
				break;
			// Every id in the map has a case, so this branch is reached only if the map and the
			// switch disagree.
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}
	
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		// Built lazily here as well, so a get can come before any set.
		this.initFeatureConstants();
		
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null ) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID_body:
				oReturn = this.getBody();
				break;
			case ___FeatureID_language:
				oReturn = this.getLanguage();
				break;
			case ___FeatureID_name:
				oReturn = this.getName();
				break;
			case ___FeatureID_logEntryId:
				oReturn = this.getLogEntryId();
				break;
			case ___FeatureID____description:
				oReturn = this.get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = this.get___DeployUnit();
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}
	
	/**
	 * Returns null for any operation name and argument list after the connection check.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
	
	/**
	 * The base state is copied first. The four attributes are copied only when the source
	 * implements the expressions interface, and they are read through its getters, so the source's
	 * connection check runs. For any other source, only the base state is copied.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpression) {
			this.__body = ((com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpression)o).getBody();
			this.__language = ((com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpression)o).getLanguage();
			this.__name = ((com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpression)o).getName();
			this.__logEntryId = ((com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpression)o).getLogEntryId();
		}
	}
	
	/**
	 * The flag is set on the repository before any links are removed and cleared after the class
	 * proxy deletes the instance.
	 */
	public void refDelete() {
		((Repository)this.get___Repository()).setRefDeleteRunning(true);
		
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		// The list only ever holds this object, so the equals check skips the recursive refDelete.
		// The loop's only effect is removeAllLinks on this object.
		list.add(this);
		i = list.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				this.get___Repository().removeAllLinks(ro);
			} 
		}
		
		RefClass rcl = this.refClass();
		((IRefClass)rcl).deleteInstance(this);
		
		((Repository)this.get___Repository()).setRefDeleteRunning(false);
	}
	/**
	 * Only the description is language dependent, and it is keyed by the feature name
	 * "___description".
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description", this.get___Descriptions());
		return map;
	}
	
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
	}
	
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
	}
	/**
	 * Keys match the feature names used in refGetValue. Values are read through the getters, so
	 * each one runs the connection check.
	 */
	public Map get___AttributesValues() {
		Map map = new HashMap();
		map.put("body", this.getBody());
		map.put("language", this.getLanguage());
		map.put("name", this.getName());
		map.put("logEntryId", this.getLogEntryId());
		return map;
	}
	
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		// Adds "deriveFeatureValue" to the transient names collected by the superclass.
		transientFields.add("deriveFeatureValue");
	}
}
