/*
 * Implements a repository-backed model element with four attributes (body, language, type,
 * objectName) and a single-valued link to an Entry that lives in the repository's association
 * container rather than in a field. Each typed setter checks the connection is open. It then
 * returns silently if the instance is read-only; otherwise it stores the value, marks the instance
 * changed and records the attribute name. The reflective refSetValue and refGetValue turn a
 * feature name into an integer id through a static table that is filled on first use, then
 * dispatch on that id. refDelete removes this instance's links and unregisters it from its class
 * proxy, with the repository flagged as deleting in between.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.sobi.modelfactory.runtime.Context;
import com.sap.ip.bi.sobi.transformation.logging.Entry;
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

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;

public class UseResultExpression extends RefObject implements
		Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.expressions.UseResultExpression {

	static final long serialVersionUID = 1498241564L;

	public UseResultExpression() {
		this.___init();
	}

	/**
	 * Attaches the repository through the superclass before ___init fills in the type metadata.
	 */
	public UseResultExpression(IRepository repository) {
		super(repository);
		this.___init();
	}

	// attribute

	protected String __body = null;

	public String getBody() {
		this.assertConnectionOpen("___createInstance(...)");
		return this.__body;
	}

	public void setBody(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		// A read-only instance ignores the write without an exception, a state change or a change
		// record.
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return;
		this.__body = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		// Records the attribute name in the superclass's list of changed attribute names,
		// alongside the changed state set above.
		super.add___AttributeNamesChanged("body");
	}
	// attribute

	protected String __language = null;

	public String getLanguage() {
		this.assertConnectionOpen("___createInstance(...)");
		return this.__language;
	}

	public void setLanguage(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return;
		this.__language = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		super.add___AttributeNamesChanged("language");
	}
	// classifier attribute

	protected TlogoKind __type;

	public TlogoKind getType() {
		this.assertConnectionOpen("___createInstance(...)");
		return this.__type;
	}

	public void setType(TlogoKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return;
		this.__type = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		super.add___AttributeNamesChanged("type");
	}

	/**
	 * Returns the type's string form, or null when no type is set; unlike getType it makes no
	 * connection check.
	 */
	public String get__type() {
		if (this.__type == null)
			return null;
		return this.__type.toString();
	}

	/**
	 * Parses the name through TlogoKindEnum.forName and assigns it directly, without the read-only
	 * check, changed state or change record that setType applies.
	 */
	public void set__type(String value) {
		this.__type = TlogoKindEnum.forName(value);
	}
	// attribute

	protected String __objectName = null;

	public String getObjectName() {
		this.assertConnectionOpen("___createInstance(...)");
		return this.__objectName;
	}

	public void setObjectName(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return;
		this.__objectName = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		super.add___AttributeNamesChanged("objectName");
	}

	// association end resolved through the repository's association container
	public Entry getMessage() {
		this.assertConnectionOpen("getMessage");
		Object linked = null;
		// Looks up the objects at the second end of the association for this instance. The first
		// one found is the message; a null or empty result yields null.
		List list = this.get___Repository().getAssociationsContainer()
				.querySecondEnd(
						"16F6FFFF-1E61-49E7-2486-C2C845B8",
						this);
		if (list != null && list.size() > 0)
			linked = list.iterator().next();
		return (Entry) linked;
	}

	public void setMessage(Entry newValue) {
		this.assertConnectionOpen("setMessage");
		// Read-only instances leave the link untouched; otherwise the link is added with newValue
		// as first end and this as second end. The state is not set to changed here.
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return;
		this.get___Repository().getAssociationsContainer()
				.refAddLink(
						"16F6FFFF-1E61-49E7-2486-C2C845B8",
						newValue,
						this);
	}

	public ModelElement lookupReuse(
			ModelTransformationTask task,
			Namespace log, List liType,
			Context context) {
		this.assertConnectionOpen("lookupReuse");
		// Returns null for every argument once the connection check passes.
		return null;
	}

	// ///////////
	// constructors
	// ///////////
	public UseResultExpression(IRepository repository, String body,
			String language, TlogoKind type, String objectName) {
		// Assigns the fields directly, so a freshly built instance records no changed state or
		// changed attribute names.
		super(repository);
		this.___init();
		this.__body = body;
		this.__language = language;
		this.__type = type;
		// A type that is itself an IMMRInstance is made a composite child of this expression, so
		// it follows this object's repository and transient clearing below.
		if (type instanceof IMMRInstance)
			((IMMRInstance) type).set___ImmediateComposite(this);
		this.__objectName = objectName;
	}

	private void ___init() {
		// The qualified names and meta-object id set here match those in the class proxy's
		// ___init.
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] { "Sobi", "Transformation",
				"Expressions", "UseResultExpression" };
		this.___mofIdMetaObject = "64FD12D7-B42A-4477-176B-B1DA781C";
		this.___qualifiedNameImmediatePackage = new String[] { "Sobi",
				"Transformation", "Expressions" };
	}

	public IMMRInstance ___clone() {
		IMMRInstance mmri = new UseResultExpression(
				this.get___Repository());
		// The clone takes the original's id before ___copy fills in the base state and the four
		// attributes.
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * The value is ignored, so the meta-object id set in ___init stays fixed.
	 */
	public void set___MofIdMetaObject(String value) {
	}

	// finds feature based on its name
	private static transient Map ___mapFeatureId = null;

	/**
	 * Ids 0 to 7 are the switch labels in refSetValue and refGetValue. They are reached through
	 * the static name-to-id map, which initFeatureConstants builds once and every instance shares.
	 */
	public static final int ___FeatureID_body = 0;

	public static final int ___FeatureID_language = 1;

	public static final int ___FeatureID_type = 2;

	public static final int ___FeatureID_objectName = 3;

	public static final int ___FeatureID_message = 4;

	public static final int ___FeatureID____description = 5;

	public static final int ___FeatureID____qualifiedNameOfType = 6;

	public static final int ___FeatureID____deployUnit = 7;

	/**
	 * Fills the map only while it is still null, so later calls reuse the first table.
	 */
	public void initFeatureConstants() {
		// initializing feature constants
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("body", new Integer(___FeatureID_body));
			___mapFeatureId
					.put("language", new Integer(___FeatureID_language));
			___mapFeatureId.put("type", new Integer(___FeatureID_type));
			___mapFeatureId.put("objectName",
					new Integer(___FeatureID_objectName));
			___mapFeatureId.put("message", new Integer(___FeatureID_message));
			___mapFeatureId.put("___description", new Integer(
					___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(
					___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(
					___FeatureID____deployUnit));
		}
	}

	public void refSetValue(String featureName, Object value) {
		this.assertConnectionOpen("refSetValue(...)");
		// A null name fails with InvalidNameException; a name missing from the map fails with
		// InvalidCallException.
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");
		switch (featureId.intValue()) {
		case ___FeatureID_body:
			// Called only for its connection check. The field is then written directly, so this
			// path has no read-only check and no change record, unlike setBody.
			this.getBody();// generates exceptions if necessary
			// simple assignment
			this.__body = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_language:
			this.getLanguage();// generates exceptions if necessary
			// simple assignment
			this.__language = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_type:
			this.getType();// generates exceptions if necessary
			// simple assignment
			this.__type = (TlogoKind) value;
			// from composite with getter/setter
			if (value instanceof IMMRInstance)
				((IMMRInstance) value).set___ImmediateComposite(this);
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_objectName:
			this.getObjectName();// generates exceptions if necessary
			// simple assignment
			this.__objectName = (String) value;
			this.set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_message:
			// Delegates to setMessage, so the read-only check applies and the state is not set to
			// changed.
			this
					.setMessage((Entry) value);
			break;
		case ___FeatureID____description:
			// value is a String
			this.set___Description((String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// set___QualifiedNameOfType takes a String array, which is
			// passed here encoded as a single String.
			set___QualifiedNameOfType(Utilities.getUtilities()
					.decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			// value is a String
			this.set___DeployUnit((String) value);
			break;
		default:
			// The map holds only ids 0 to 7, each with its own case, so this branch is reached
			// only if the map and the switch diverge.
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	public Object refGetValue(String featureName) {
		this.assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		// Example: refGetValue("language") finds id 1 and returns getLanguage(), which throws if
		// the connection is closed.
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");
		Object oReturn = null;
		switch (featureId.intValue()) {
		case ___FeatureID_body:
			oReturn = this.getBody();
			break;
		case ___FeatureID_language:
			oReturn = this.getLanguage();
			break;
		case ___FeatureID_type:
			oReturn = this.getType();
			break;
		case ___FeatureID_objectName:
			oReturn = this.getObjectName();
			break;
		case ___FeatureID_message:
			// Resolved through the association container on every call, not from a field.
			oReturn = this.getMessage();

			break;
		case ___FeatureID____description:
			// type of value is String
			oReturn = this.get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			// get___QualifiedNameOfType returns an array of String,
			// which is returned here encoded as a single String.
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
					get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			// type of value is String
			oReturn = this.get___DeployUnit();
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * Returns null for any operation name and argument list once the connection check passes.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
			throws RefException {
		this.assertConnectionOpen("refInvokeOperation(...)");
		// no operation == no body!
		return null;
	}

	public void ___copy(IMMRInstance o) {
		// Only the attributes are copied. The message link is not, and a type that is an
		// IMMRInstance is shared by reference without being made a composite child of this
		// instance.
		super.___copy(o);
		// attributes
		if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.UseResultExpression) {
			this.__body = ((com.sap.ip.bi.sobi.transformation.expressions.UseResultExpression) o)
					.getBody();
			this.__language = ((com.sap.ip.bi.sobi.transformation.expressions.UseResultExpression) o)
					.getLanguage();
			this.__type = ((com.sap.ip.bi.sobi.transformation.expressions.UseResultExpression) o)
					.getType();
			this.__objectName = ((com.sap.ip.bi.sobi.transformation.expressions.UseResultExpression) o)
					.getObjectName();
		}

	}

	public void refDelete() {
		((Repository) this.get___Repository()).setRefDeleteRunning(true);
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		// The list holds only this instance. The loop therefore never calls refDelete on another
		// object; it only removes every repository link of this instance, including the message
		// link.
		list.add(this);
		for (i = list.iterator(); i.hasNext();) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				if (!ro.equals(this))
					ro.refDelete();
				this.get___Repository().removeAllLinks(ro);
			}
		}
		RefClass rcl = this.refClass();
		((IRefClass) rcl).deleteInstance(this);
		((Repository) this.get___Repository()).setRefDeleteRunning(false);
	}

	public Map get___AllTextsLanguageDependent() {
		// Only the description is language dependent; the map has that single key.
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		return map;
	}

	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
		// Moves a composite type along with this instance so both stay in the same repository.
		if (this.__type instanceof IMMRInstance)
			((IMMRInstance) this.__type).set___Repository(repository);
	}

	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		// Clears the composite type's transient attributes together with this instance's own.
		if (this.__type instanceof IMMRInstance)
			((IMMRInstance) this.__type).clearTransientAttributes();
	}

	/**
	 * Built through the getters, so it needs an open connection. The message is left out because
	 * it is a link, not an attribute.
	 */
	public Map get___AttributesValues() {
		Map map = new HashMap();
		map.put("body", this.getBody());
		map.put("language", this.getLanguage());
		map.put("type", this.getType());
		map.put("objectName", this.getObjectName());
		return map;
	}

	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		// Adds message, type and lookupReuse to the transient field names collected by the
		// superclass.
		transientFields.add("message");
		transientFields.add("type");
		transientFields.add("lookupReuse");
	}

}
