/*
 * Holds one repository instance of a name expression with three string attributes, body, language
 * and prefix, reachable through typed getters and setters and through reflective refGetValue and
 * refSetValue. Typed setters skip read-only objects; otherwise they store the value, mark the
 * object changed and record the attribute name. refSetValue writes the field and marks the object
 * changed without the read-only check or the name record. Feature names map to integer ids through
 * a static map shared by all instances, and refDelete removes the object's links before its class
 * proxy deletes it.
 */
package com.sap.ip.bi.sobi.transformation.tuneability.impl;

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

public class SpecifiedNameExpression extends RefObject
	implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpression
{
	static final long serialVersionUID = -1856395981L;

	/**
	 * Default constructor.
	 */
	public SpecifiedNameExpression()
	{
		this.___init();
	}

	/**
	 * Constructor using the passed repository.
	 * 
	 * @param repository the repository
	 */
	public SpecifiedNameExpression(IRepository repository)
	{
		super(repository);
		this.___init();
	}

	// -----
	// Attributes.
	// -----
	/** Attribute: body */
	protected String  __body;

	public String getBody()
	{
		this.assertConnectionOpen("___createInstance(...)");
		return this.__body;
	}

	public void setBody(String newValue)
	{
		this.assertConnectionOpen("___createInstance(...)");
		// A read-only object keeps its old value and no exception is raised.
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}

		this.__body = newValue;
		// Marks the object changed and adds "body" to the list of changed attribute names.
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("body");
	}

	/** Attribute: language */
	protected String  __language;

	public String getLanguage()
	{
		this.assertConnectionOpen("___createInstance(...)");
		return this.__language;
	}

	public void setLanguage(String newValue)
	{
		this.assertConnectionOpen("___createInstance(...)");
		// Same read-only rule and change tracking as setBody.
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}

		this.__language = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("language");
	}

	/** Attribute: prefix */
	protected String  __prefix;

	public String getPrefix()
	{
		this.assertConnectionOpen("___createInstance(...)");
		return this.__prefix;
	}

	public void setPrefix(String newValue)
	{
		this.assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}

		this.__prefix = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("prefix");
	}

	// -----
	// Methods.
	// -----
	/** createUniqueName */
	public String createUniqueName(ModelTransformationTask task, Namespace log, Context context) {
		// After the connection check it returns null for any input; ___getFieldsTransient lists
		// this operation's name as transient.
		this.assertConnectionOpen("createUniqueName");
		return null;
	}

	/** Creates an instance with the given attribute values. */
	public SpecifiedNameExpression(IRepository repository, String body, String language, String prefix) {
		// Fields are set directly, so unlike the setters this neither marks the object changed nor
		// records attribute names.
		super(repository);
		this.___init();

		// initialize attributes
		this.__body = body;
		this.__language = language;
		this.__prefix = prefix;

	}

	/**
	 * Initializes base class attributes.
	 */
	private void ___init()
	{
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] {"Sobi","Transformation","Tuneability","SpecifiedNameExpression"};
		this.___mofIdMetaObject = "A0C4A177-6A6B-4C64-31C2-82D7513A";
		this.___qualifiedNameImmediatePackage = new String[] {"Sobi","Transformation","Tuneability"};
	}

	// functionality for cloning
	public IMMRInstance ___clone()
	{
		// Unlike the factory's clone, ___copy here also carries over body, language and prefix.
		IMMRInstance mmri = new SpecifiedNameExpression(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations()
	{
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
		// the meta object id is fixed in ___init()
	}

	// ---
	// Support for Reflective MOF (Metainformation).
	// ----

	/**
	 * Maps string-representations of features on integer accessors.
	 */
	private static transient Map ___mapFeatureId = null;

	//constants for optimized access
	public static final int ___FeatureID_body = 0;

	/**
	 * Own attributes take ids 0 to 2 and base features 3 to 5; each id must be distinct and match
	 * a switch case.
	 */
	public static final int ___FeatureID_language = 1;

	public static final int ___FeatureID_prefix = 2;

	public static final int ___FeatureID____description = 3;

	public static final int ___FeatureID____qualifiedNameOfType = 4;

	public static final int ___FeatureID____deployUnit = 5;

	public void initFeatureConstants()
	{
		if (___mapFeatureId == null)
		{
			// Built once and shared by every instance; names not put here are rejected by the
			// reflective accessors.
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("body", new Integer(___FeatureID_body));
			___mapFeatureId.put("language", new Integer(___FeatureID_language));
			___mapFeatureId.put("prefix", new Integer(___FeatureID_prefix));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	public void refSetValue(String featureName, Object value)
	{
		this.assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
		{
			throw new InvalidNameException(featureName);
		}

		this.initFeatureConstants();

		// Unknown names give null and are rejected with InvalidCallException.
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue())
		{
			case ___FeatureID_body:
			{
				// The getter is called for its connection check and its result is discarded; the
				// field is then written directly, so read-only state is not consulted and no
				// attribute name is recorded.
				this.getBody();
				this.__body = (String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_language:
			{
				this.getLanguage();
				this.__language = (String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_prefix:
			{
				this.getPrefix();
				this.__prefix = (String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID____description:
			{
				// Base features go through the base-class setters rather than direct field writes.
				this.set___Description((String) value);
				break;
			}

			case ___FeatureID____qualifiedNameOfType:
			{
				// Decodes the encoded string into the String[] qualified name; refGetValue encodes
				// it back.
				this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			}

			case ___FeatureID____deployUnit:
			{
				this.set___DeployUnit((String) value);
				break;
			}

			default:
			{
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
	}

	public Object refGetValue(String featureName)
	{
		this.assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
		{
			throw new InvalidNameException(featureName);
		}

		this.initFeatureConstants();

		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;

		// Own attributes are read through the typed getters, so each read also checks the
		// connection.
		switch (featureId.intValue())
		{
			case ___FeatureID_body:
			{
				oReturn = this.getBody();
				break;
			}

			case ___FeatureID_language:
			{
				oReturn = this.getLanguage();
				break;
			}

			case ___FeatureID_prefix:
			{
				oReturn = this.getPrefix();
				break;
			}

			case ___FeatureID____description:
			{
				oReturn = this.get___Description();
				break;
			}

			case ___FeatureID____qualifiedNameOfType:
			{
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
				break;
			}

			case ___FeatureID____deployUnit:
			{
				oReturn = this.get___DeployUnit();
				break;
			}

			default:
			{
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
		return oReturn;
	}

	public Object refInvokeOperation(String requestedOperation, List args) throws RefException
	{
		this.assertConnectionOpen("refInvokeOperation(...)");
		// No operations are dispatched here; any request returns null after the connection check.
		return null;
	}

	public void ___copy(IMMRInstance source)
	{
		super.___copy(source);
		// Only sources of the name-expression interface supply body, language and prefix; other
		// sources give base state only.
		if (source instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpression) {
			this.__body = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpression) source).getBody();
			this.__language = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpression) source).getLanguage();
			this.__prefix = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpression) source).getPrefix();
		}
	}

	@SuppressWarnings("unchecked")
	public void refDelete() {

		((Repository) this.get___Repository()).setRefDeleteRunning(true);

		// The list holds only this object, so the loop removes its links and the equals check
		// keeps it from calling refDelete on itself.
		List list = new ArrayList();
		Iterator iterator = null;
		javax.jmi.reflect.RefObject ro = null;

		list.add(this);
		iterator = list.iterator();
		while (iterator.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)iterator.next();
			if (ro != null) {
				if (!ro.equals(this))
					ro.refDelete();
				this.get___Repository().removeAllLinks(ro);
			}
		}

		// The class proxy deletes the instance only after its links have been removed.
		RefClass rcl = this.refClass();
		((IRefClass)rcl).deleteInstance(this);

		((Repository) this.get___Repository()).setRefDeleteRunning(false);

	}

	/* Support for Reflective MOF (Metainformation) - END */

	//  language dependent texts

	public java.util.Map get___AllTextsLanguageDependent()
	{
		// Only the description has language-dependent texts; the key matches its reflective
		// feature name.
		Map map = new HashMap();
		map.put("___description", this.get___Descriptions());
		return map;
	}

	//  repository related

	public void set___Repository(IRepository repository)
	{
		super.set___Repository(repository);
	}

	public void clearTransientAttributes()
	{
		super.clearTransientAttributes();
	}

	public Map get___AttributesValues() {
		// Keys match the feature names in ___mapFeatureId; values come through the getters, so
		// each read checks the connection.
		Map map = new HashMap();
		map.put("body", this.getBody());
		map.put("language", this.getLanguage());
		map.put("prefix", this.getPrefix());
		return map;
	}

	protected void ___getFieldsTransient(Set transientFields) {
		// Adds createUniqueName after the base class has added its own transient names.
		super.___getFieldsTransient(transientFields);
		transientFields.add("createUniqueName");
	}

}
