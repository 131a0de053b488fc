package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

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

/**
 * If this VetoPolicy is applied, the task is not allowed to be skipped.
 * A task can be skipped automatically if it does not contribute to the result.
 * The task also does not contribute, if all referenced values but one do not
 * have a new value since last run.
 * In that case the only new input value is used as result of the task.
 * This veto policy overrides the default behaviour to skip tasks automatically. 
 * 
 * This veto policy does not need a reference to the task, it is evaluated 
 * by a task that belongs to this veto policy.
 * Therefore a back reference to a task that uses this policy can be missing.
 */
public class VetoOnSkip extends RefObject implements Serializable, IMMRInstance,
		com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkip {
	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	static final long serialVersionUID = 512499240L;

	public VetoOnSkip() {
		___init();
	}
	
public VetoOnSkip(IRepository repository) {
	super(repository);
	___init();
}


	/*
	 * Attributes
	 */

	protected String __body = null;

	/**
	 * A piece of source code to express additional conditions, depending on field
	 * 'language'.
	 */
	public String getBody() {
		assertConnectionOpen("___createInstance(...)");
		return __body;
	}

	/**
	 * A piece of source code to express additional conditions, depending on field
	 * 'language'.
	 */
	public void setBody(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Read-only instances drop the new value silently. Otherwise the object is marked changed
		// and "body" is recorded, the same key used in the feature map.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true)
			return;
		else {
			__body = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("body");
		}
	}

	protected String __language = null;

	/**
	 * The name of the scripting language to evaluate the veto policy.
	 */
	public String getLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __language;
	}

	/**
	 * The name of the scripting language to evaluate the veto policy.
	 */
	public void setLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Same read-only rule as setBody. "language" is recorded as the changed attribute name.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true)
			return;
		else {
			__language = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("language");
		}
	}

	/*
	 * End of Attributes
	 */	
	
	

	/*
	 * Associations
	 */

	public ModelTransformationTask getDependentTask() {
		assertConnectionOpen("getDependentTask");
		// The link is looked up by its fixed association id with this object as an end. A null or
		// empty result yields null, and with several links the first one wins.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("2EE9F7B0-A8BB-441C-33EF-E90762A2", this);
		Object first = null;
		if (list != null && list.size() > 0)
			first = list.iterator().next();
		return (ModelTransformationTask)first;
	}
	
	public void setDependentTask(ModelTransformationTask newValue) {
		assertConnectionOpen("setDependentTask");
		// Read-only instances ignore the call without error.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true)
			return;
		else
			get___Repository().getAssociationsContainer().refAddLink("2EE9F7B0-A8BB-441C-33EF-E90762A2", newValue, this);		
	}

	

	
	
 
	/*
	 * Operations
	 */
	
	
	public boolean evaluateVetoPolicy(ModelTransformationTask task,	Namespace log) {
		// Returns false for every task and log. Body and language are not read here, so this
		// method never vetoes a skip itself.
		assertConnectionOpen("evaluateVetoPolicy");
		return false;
	}

	
	
	/**
	 * Constructor for objects retrieved via the factory(s).
	 */
	public VetoOnSkip(IRepository repository, String body, String language) {
		// Fields are assigned directly, so this constructor neither marks the object changed nor
		// records changed attribute names.
		super(repository);
		___init();

		// attributes
		__body = body;
		__language = language;
	}

	/**
	 * Internal initialization
	 */
	private void ___init() {
		// Runs from every constructor. The qualified name must stay equal to the classname array
		// VetoOnSkipClass passes when it creates instances.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "Sobi", "ModelFactory",
				"Expressions", "VetoOnSkip" };
		___mofIdMetaObject = "7FB5B83F-49FB-4483-3FA9-FEC7DEDB";
		___qualifiedNameImmediatePackage = new String[] { "Sobi",
				"ModelFactory", "Expressions" };
	}

	/**
	 * Clone Method
	 */
	public IMMRInstance ___clone() {
		// The clone shares this object's repository and MmrId, then takes its attributes through
		// ___copy.
		IMMRInstance mmri = new com.sap.ip.bi.sobi.modelfactory.expressions.impl.VetoOnSkip(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	
	/**
	 * GENERATOR Methode
	 */	
	public void set___MofIdMetaObject(String mofIdMetaObject) {}
	
	
	/**
	 * Built once and shared by all instances. Each name must map to the id handled by the matching
	 * case in refSetValue and refGetValue.
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * These ids are local to this class. VetoOnSkipClass numbers its own features from 0.
	 */
	public static final int ___FeatureID_body                 = 0;
	public static final int ___FeatureID_language             = 1;
	public static final int ___FeatureID_dependentTask       = 2;

	public static final int ___FeatureID____description       = 3;
	public static final int ___FeatureID____qualifiedNameOfType = 4;
	public static final int ___FeatureID____deployUnit         = 5;


	/**
	 * Method to initialize the FeatureIDs for the attributes, references and operations of this class. See also method
	 * refSetValue and refGetValue.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();

			// attributes
			___mapFeatureId.put("body", new Integer(___FeatureID_body));
			___mapFeatureId.put("language", new Integer(___FeatureID_language));
			
			
			// associations
			___mapFeatureId.put("dependentTask", new Integer(
					___FeatureID_dependentTask));
			
			
			// additonal attributes
			___mapFeatureId.put("___description", new Integer(
					___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(
					___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(
					___FeatureID____deployUnit));
		}
	}

	/**
	 * Method to set attribute values and reference values specified by the feature name and
	 * feature value object. If the feature is not
	 * found (because the FeatureID is null) an InvalidCallException is thrown.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name is rejected before the map is touched. An unknown name ends in
		// InvalidCallException.
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		Integer oFeatureId = null;
		initFeatureConstants();
		oFeatureId = (Integer) ___mapFeatureId.get(featureName);
		if (oFeatureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		int iFeatureId = oFeatureId.intValue();
		switch (iFeatureId) {
		// attributes
		case ___FeatureID_body: {
			// The getter is called only for its open-connection check, and its result is
			// discarded.
			getBody();
			__body = (String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
	}
		case ___FeatureID_language: {
			getLanguage();
			__language = (String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
	}

		// The task goes through setDependentTask, so a read-only object ignores it here too.
		case ___FeatureID_dependentTask: {
			setDependentTask((ModelTransformationTask) value);
			break;
		}

		// additonal attributes
		case ___FeatureID____description:
			set___Description((String) value);
			break;
		// The value is an encoded qualified name string that is decoded into its parts.
		// refGetValue encodes it back the same way.
		case ___FeatureID____qualifiedNameOfType:
			set___QualifiedNameOfType(Utilities.getUtilities()
					.decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit((String) value);
			break;

		default:
			// Something failed
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Method to get attribute values, reference values specified by the feature name. If the feature is not found
	 * (because the FeatureID is null) an InvalidCallException is thrown.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		Integer oFeatureId = null;
		initFeatureConstants();
		oFeatureId = (Integer) ___mapFeatureId.get(featureName);
		if (oFeatureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		int iFeatureId = oFeatureId.intValue();

		Object oReturn = null;
		switch (iFeatureId) {
		// attributes
		case ___FeatureID_body:
			oReturn = getBody();
			break;
		case ___FeatureID_language:
			oReturn = getLanguage();
			break;

		case ___FeatureID_dependentTask:
			oReturn = getDependentTask();
			break;

		// additonal attributes
		case ___FeatureID____description:
			oReturn = get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
					get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			oReturn = get___DeployUnit();
			break;

		default:
			// Something failed
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * This class has no invokable operations, so nothing is returned.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
			throws RefException {
		// Returns null for any name, including evaluateVetoPolicy. That operation is reached only
		// by a direct call.
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Copies all attributes, the identifier and the ___qualifiedNameOfType of another VetoOnSkip object to this
	 * object.
	 */
	@Override
	public void ___copy(IMMRInstance other) {
		// If other is not a VetoOnSkip, only the fields copied by the superclass change. The
		// getters require other's connection to be open.
		super.___copy(other);

		// now, write yourself
		if (other instanceof com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkip) {
			__body = ((com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkip) other).getBody();
			__language = ((com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkip) other).getLanguage();
		}
	}

	/**
	 * Deletes this VetoOnSkip object together with all of its links.
	 */
	@SuppressWarnings("unchecked")
	public void refDelete() {
		((Repository) get___Repository()).setRefDeleteRunning(true);

		List l = new ArrayList();

		Iterator it = null;
		javax.jmi.reflect.RefObject refObject = null;

		// Process each associated object:
		l.add(this);

		it = l.iterator();
		while (it.hasNext()) {
			refObject = (javax.jmi.reflect.RefObject) it.next();
			if (refObject != null) {
				// The list holds only this object, so refDelete is never called on itself. The
				// loop only removes this object's links before the class object deletes the
				// instance.
				if (refObject.equals(this) == false)
					refObject.refDelete();

				// we have to delete the links from/to all associations
				get___Repository().removeAllLinks(refObject);

			}
		}

		// and finally delete the instance itself
		RefClass refClassObject = refClass();
		((IRefClass) refClassObject).deleteInstance(this);

		((Repository) get___Repository()).setRefDeleteRunning(false);

	}

	/**
	 * Method to return all multi-lingual attributes, e.g. the description, of a VetoOnSkip object. The returned Map
	 * contains the name of the multi-lingual attribute as key and a Map of localeIDs and values as value.
	 */
	@SuppressWarnings("unchecked")
	public Map get___AllTextsLanguageDependent() {
		// Only the description is language dependent.
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		return map;
	}

	@Override
    public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
	}

	/**
	 * Method to clear the Map which stores the multi-lingual values.
	 */
	@Override
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
	}

	/**
	 * Returns all attributes of this Object in a Map. Thereby the name of the attribute is used as the key in the Map.
	 */
	@SuppressWarnings("unchecked")
	public Map get___AttributesValues() {
		// Keys match the feature names. dependentTask is left out because it is a link, not an
		// attribute.
		Map map = new HashMap();
		map.put("body", getBody());
		map.put("language", getLanguage());
		return map;
	}

	/**
	 * dependentTask lives in the association container rather than a field, and evaluateVetoPolicy
	 * is an operation, so both are listed as transient.
	 */
	@Override
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("evaluateVetoPolicy");
		transientFields.add("dependentTask");
	}
}
