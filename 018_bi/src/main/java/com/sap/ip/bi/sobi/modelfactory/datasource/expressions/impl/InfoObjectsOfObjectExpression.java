/*
 * Holds one expression record with four string attributes (body, language, name, log entry ID) in
 * a metadata repository, and exposes them through typed getters and setters and through name-based
 * reflective access. The typed setters and refSetValue write the same protected fields and mark
 * the instance as changed, while the feature-ID map turns a feature name into the switch case that
 * reads or writes it. Each accessor first asserts that the repository connection is open, so a
 * call made after the connection closes fails instead of returning a value. Cloning, copying and
 * attribute snapshots read through the getters, and deletion removes the instance's links before
 * its class object drops it.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

import com.sap.ip.bi.sobi.modelfactory.runtime.Context;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidNameException;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;

public class InfoObjectsOfObjectExpression extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression  {

	static final long serialVersionUID = 391209524l;

	public InfoObjectsOfObjectExpression() {
		___init();
	}

	public InfoObjectsOfObjectExpression(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Written by setBody, refSetValue, ___copy and the four-argument constructor; null is accepted
	 * on every path.
	 */
	protected String __body = null;		/**
		 * The body (source code) containing the expression.
		 		 * @type String
		 		 *
		 		 */

	public String getBody() {
		assertConnectionOpen("___createInstance(...)");return __body;
	}

	/**
	 * On a read-only instance the call returns silently and leaves the value and state untouched;
	 * otherwise it stores the value, marks the instance changed and records "body" among the
	 * changed attribute names.
	 */
	public void setBody(String newValue) {
	    assertConnectionOpen("___createInstance(...)");
	    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	        return;
	    }
	    __body = newValue;
	    set___State(StateEnum.STATE_CHANGED);
 		add___AttributeNamesChanged("body");
	}

	protected String __language = null;		/**
		 * Defines the language used in the expression.
		 		 		 *
		 		 * @type String
		 		 *
		 		 */

	public String getLanguage() {
		assertConnectionOpen("___createInstance(...)");return __language;
	}

	/**
	 * Uses the same read-only guard and change tracking as setBody, recorded under "language".
	 */
	public void setLanguage(String newValue) {
	    assertConnectionOpen("___createInstance(...)");
	    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	        return;
	    }
	    __language = newValue;
	    set___State(StateEnum.STATE_CHANGED);
 		add___AttributeNamesChanged("language");
	}

	protected String __name = null;		/**
		 * The name of the expression.
		 		 		 * @type String
		 		 *
		 		 */

	public String getName() {
		assertConnectionOpen("___createInstance(...)");return __name;
	}

	/**
	 * Uses the same read-only guard and change tracking as setBody, recorded under "name".
	 */
	public void setName(String newValue) {
	    assertConnectionOpen("___createInstance(...)");
	    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	        return;
	    }
	    __name = newValue;
	    set___State(StateEnum.STATE_CHANGED);
 		add___AttributeNamesChanged("name");
	}

	/**
	 * Hands the raw name field to the repository's generic name lookup, without the connection
	 * check that getName performs.
	 */
	protected String get___NameMetamodelSpecific() {return __name;}

	protected String __logEntryId = null;		/**
		 * Contains the log entry ID.
		 		 		 * @type String
		 		 *
		 		 */

	public String getLogEntryId() {
		assertConnectionOpen("___createInstance(...)");return __logEntryId;
	}

	/**
	 * Uses the same read-only guard and change tracking as setBody, recorded under "logEntryId".
	 */
	public void setLogEntryId(String newValue) {
	    assertConnectionOpen("___createInstance(...)");
	    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	        return;
	    }
	    __logEntryId = newValue;
	    set___State(StateEnum.STATE_CHANGED);
 		add___AttributeNamesChanged("logEntryId");
	}

	public Object deriveFeatureValue(ModelElement source, ModelElement target, Namespace log, Context context) {
		assertConnectionOpen("deriveFeatureValue");

		return null;
	}

	/**
	 * Assigns the four fields directly after ___init, bypassing the setters, so no read-only
	 * check, state change or changed-name entry happens here.
	 */
	public InfoObjectsOfObjectExpression(IRepository repository, String body, String language, String name, String logEntryId) {
		super(repository);
		___init();
		__body = body;
		__language = language;
		__name = name;
		__logEntryId = logEntryId;
	}
	
	/**
	 * Sets the type metadata that every constructor needs: the qualified type name as five
	 * segments, and the enclosing package path, which is the same path without its last segment.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions", "InfoObjectsOfObjectExpression"};
		___mofIdMetaObject = "EE4707B1-58A8-4040-2FE2-B5B7DE03";
		___qualifiedNameImmediatePackage = new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions"};
	}

	/**
	 * The copy lives in the same repository and carries the same MMR ID; ___copy brings the
	 * attribute values over, so the source's connection must be open for its getters.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new InfoObjectsOfObjectExpression(get___Repository());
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
	 * Shared by all instances and filled lazily on the first reflective access; the IDs below are
	 * the switch labels used by refSetValue and refGetValue.
	 */
	private static transient Map ___mapFeatureId = null;
	public static final int ___FeatureID_body = 0;
	public static final int ___FeatureID_language = 1;
	public static final int ___FeatureID_name = 2;
	public static final int ___FeatureID_logEntryId = 3;
	public static final int ___FeatureID____description = 4;
	public static final int ___FeatureID____qualifiedNameOfType = 5;
	public static final int ___FeatureID____deployUnit = 6;

	/**
	 * Builds the map only while it is still null, so later calls reuse it; e.g. the key
	 * "logEntryId" maps to 3, which selects the logEntryId case.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("body", new Integer(___FeatureID_body));
			___mapFeatureId.put("language", new Integer(___FeatureID_language));
			___mapFeatureId.put("name", new Integer(___FeatureID_name));
			___mapFeatureId.put("logEntryId", new Integer(___FeatureID_logEntryId));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Resolves the name through the feature map and then writes the matching field; a null name
	 * throws InvalidNameException, an unknown name throws InvalidCallException, and a non-string
	 * value fails at the cast. Unlike the typed setters, the attribute cases mark the instance
	 * changed without a read-only check and without recording the attribute name.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
			case ___FeatureID_body		:
				getBody();
				__body = (String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_language		:
				getLanguage();
				__language = (String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_name		:
				getName();
				__name = (String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_logEntryId		:
				getLogEntryId();
				__logEntryId = (String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID____description		:
				set___Description((String) value);
			break;
			case ___FeatureID____qualifiedNameOfType		:
				// The value arrives as one encoded string and is decoded into the segment array
				// that the type name is stored as; refGetValue applies the reverse encoding.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
			break;
			case ___FeatureID____deployUnit		:
				set___DeployUnit((String) value);
			break;
			default		:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Uses the same name resolution and exceptions as refSetValue; the attribute values are read
	 * through their getters.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID_body		:
				oReturn = getBody();
			break;
			case ___FeatureID_language		:
				oReturn = getLanguage();
			break;
			case ___FeatureID_name		:
				oReturn = getName();
			break;
			case ___FeatureID_logEntryId		:
				oReturn = getLogEntryId();
			break;
			case ___FeatureID____description		:
				oReturn = get___Description();
			break;
			case ___FeatureID____qualifiedNameOfType		:
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;
			case ___FeatureID____deployUnit		:
				oReturn = get___DeployUnit();
			break;
			default		:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * Defines no operations: once the connection check passes, it returns null for any operation
	 * name and arguments.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * The superclass state is copied first; the four attributes follow only when the source
	 * implements the expression interface, and they are read through its getters rather than its
	 * fields.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression) {
			__body = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression) o).getBody();
			__language = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression) o).getLanguage();
			__name = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression) o).getName();
			__logEntryId = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression) o).getLogEntryId();
		}
	}

	/**
	 * Raises the repository's delete-running flag before the removal steps and lowers it after the
	 * class object has dropped the instance.
	 */
	public void refDelete() {
		((Repository)get___Repository()).setRefDeleteRunning(true);
		List list = new java.util.ArrayList();
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		// The list holds just this instance, so the loop only removes its links; the equals check
		// keeps it from calling refDelete on itself again.
		list.add(this);
			i = list.iterator();
			while (i.hasNext()) {
				ro = (javax.jmi.reflect.RefObject)i.next();
				if (ro != null) {
					if (!ro.equals(this)) {
						ro.refDelete();
					}
					get___Repository().removeAllLinks(ro);
				}
			}
		// Links are removed before the class object deletes the instance.
		javax.jmi.reflect.RefClass rcl = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}


	/**
	 * Only the description texts are language dependent, returned under the key "___description";
	 * the four attributes are plain strings.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();

		map.put("___description", get___Descriptions());

		return map;
	}

	public void set___Repository(com.sap.ip.mmr.IRepository repository) {
		super.set___Repository(repository);
	}
	
    public void clearTransientAttributes()
    {
            super.clearTransientAttributes();
    }

	/**
	 * Returns a fresh map of the four attribute values keyed by feature name, read through the
	 * getters so each read checks the connection; null values are kept as entries.
	 */
	public Map get___AttributesValues() {
		Map map = new HashMap();

		map.put("body", getBody());
		map.put("language", getLanguage());
		map.put("name", getName());
		map.put("logEntryId", getLogEntryId());

		return map;
	}

	/**
	 * Adds "deriveFeatureValue" after the superclass's entries, so that name is reported as
	 * transient along with them.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("deriveFeatureValue");
	}
	
}
