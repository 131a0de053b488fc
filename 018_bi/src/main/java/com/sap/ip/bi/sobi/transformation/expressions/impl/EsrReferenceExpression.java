/*
 * Holds one reference expression in the metadata repository: four attributes (body, language,
 * type, objectName) plus a message entry that is kept as a link in the repository's associations
 * container. The typed setters check the connection and ignore writes when the object is
 * read-only. Otherwise they mark the object changed and record the attribute name. The reflective
 * refSetValue and refGetValue map a feature name to an id through a static map built on first use,
 * then reach the same fields. Cloning, copying, moving to another repository and clearing
 * transient state all carry the type value along, and get__type/set__type give the type as a
 * string.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.sobi.modelfactory.runtime.Context;
import com.sap.ip.bi.sobi.transformation.logging.Entry;
import com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;

public class EsrReferenceExpression extends RefObject implements Serializable, IMMRInstance,com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression
{
	static final long serialVersionUID = 23928895L;

	public EsrReferenceExpression()
	{
		___init();

	}
	public EsrReferenceExpression(IRepository repository)
	{
		super(repository);

		___init();
	}
	/**
	 * Null until set. The constructor, refSetValue and ___copy write this field directly, so they
	 * skip the change tracking done in setBody.
	 */
	protected String __body = null;
	public String getBody()
	{
		assertConnectionOpen("___createInstance(...)");
		return __body;
	}

	public void setBody(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		// A read-only instance drops the write silently: no exception is thrown, no state change
		// happens and no attribute name is recorded.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__body = newValue;
		// Marks the instance dirty and records "body", which is the same key used for this feature
		// in the feature-id map.
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("body");
	}
	protected String __language = null;
	protected TlogoKind __type;
	public String getLanguage()
	{
		assertConnectionOpen("___createInstance(...)");
		return __language;
	}

	public void setLanguage(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__language = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("language");
	}

	public TlogoKind getType()
	{
		assertConnectionOpen("___createInstance(...)");
		return __type;
	}

	public void setType(TlogoKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__type = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("type");
	}

	/**
	 * String view of the type: null when unset, otherwise the value's toString(). Unlike getType,
	 * this does not check the connection.
	 */
	public String get__type()
	{
		if (__type == null) return null;
		return __type.toString();
	}
	public void set__type(String value)
	{
		// Parses the string with TlogoKindEnum.forName and writes the field directly, without the
		// read-only check or change tracking that setType performs.
		__type = TlogoKindEnum.forName(value);
	}
	protected String __objectName = null;
	public String getObjectName()
	{
		assertConnectionOpen("___createInstance(...)");
		return __objectName;
	}

	public void setObjectName(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__objectName = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("objectName");
	}

	public Entry getMessage()
	{
		assertConnectionOpen("getMessage");
		// Reads the message as the second end of the association with this id, with this object as
		// the first end. A null or empty result gives null, and when several links exist only the
		// first one returned is used.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("16F6FFFF-1E61-49E7-2486-C2C845B8",this);
		Object o = null;
		if (list != null && list.size() > 0) o = list.iterator().next();
		return (Entry) o;
	}



	public void setMessage(Entry newValue)
	{
		assertConnectionOpen("setMessage");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		// Links the entry under the same association id that getMessage queries, so the new entry
		// is found there.
		get___Repository().getAssociationsContainer().refAddLink("16F6FFFF-1E61-49E7-2486-C2C845B8", newValue, this);
	}

	public ModelElement lookupReuse(ModelTransformationTask task, Namespace log, List liType, Context context)
	{
		assertConnectionOpen("lookupReuse");

		return null;
	}

	/**
	 * Fills the four attributes without marking the instance changed. A type that is itself a
	 * repository instance gets this object set as its immediate composite.
	 */
	public EsrReferenceExpression(IRepository repository, String body, String language, TlogoKind type, String objectName)
	{
		super(repository);

		___init();

		__body = body;

		__language = language;

		__type = type;
		if (type instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((com.sap.ip.mmr.IMMRInstance) type).set___ImmediateComposite(this);
		}

		__objectName = objectName;
	}

	private void ___init()
	{
		// Sets the metadata identity (qualified type name and meta-object id), which matches
		// EsrReferenceExpressionClass. Every constructor calls this, so all instances carry the
		// same values.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{ "Sobi", "Transformation", "Expressions", "EsrReferenceExpression"};
		___mofIdMetaObject = "8FA8415C-6B07-4402-05BD-91B1259F";
		___qualifiedNameImmediatePackage = new String[]{ "Sobi", "Transformation", "Expressions"};

	}

	public IMMRInstance ___clone()
	{
		// Creates the copy in the same repository with the same MMR id, then ___copy fills in the
		// four attributes. The message link is not copied because it lives in the associations
		// container.
		IMMRInstance mmri = new EsrReferenceExpression(get___Repository()); 
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this); 
		return mmri; 
	}

	public boolean throwsConstraintViolations()
	{
		return true;
	}

	/**
	 * Ignores its argument, so the meta-object id set in ___init stays in place.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{

	}

	// feature constants
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * These ids are the switch labels in refSetValue and refGetValue. Each one must equal the
	 * Integer stored for its name in initFeatureConstants.
	 */
	public static final int ___FeatureID_body = 0;
	public static final int ___FeatureID_language = 1;
	public static final int ___FeatureID_type = 2;
	public static final int ___FeatureID_objectName = 3;
	public static final int ___FeatureID_message = 4;
	public static final int ___FeatureID____description = 5;
	public static final int ___FeatureID____qualifiedNameOfType = 6;
	public static final int ___FeatureID____deployUnit = 7;

	public void initFeatureConstants()
	{
		// The static map is filled only on the first call and is then shared by every instance.
		// refSetValue and refGetValue call this before each lookup.
		if (___mapFeatureId == null)
		{ 
			___mapFeatureId = new java.util.HashMap();

			___mapFeatureId.put("body", new Integer(___FeatureID_body));
			___mapFeatureId.put("language", new Integer(___FeatureID_language));
			___mapFeatureId.put("type", new Integer(___FeatureID_type));
			___mapFeatureId.put("objectName", new Integer(___FeatureID_objectName));
			___mapFeatureId.put("message", new Integer(___FeatureID_message));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}


	public void refSetValue(String featureName, Object value)
	{
		assertConnectionOpen("refSetValue(...)");

		// A null name raises InvalidNameException and an unknown name raises InvalidCallException,
		// so only the eight names in the map reach the switch.
		if (featureName == null) throw new InvalidNameException(featureName); 
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) throw new InvalidCallException(featureName, null, "refSetValue()"); 

		switch(featureId.intValue())
			{ 
				case ___FeatureID_body: 
					{ 
						getBody();
						// The cast throws ClassCastException when the value is not a String. The
						// field is written directly and only the state is set to changed, with no
						// attribute name recorded.
						__body = (String) value; 
						set___State(StateEnum.STATE_CHANGED);

						break; 
					} 
				case ___FeatureID_language: 
					{ 
						getLanguage();
						__language = (String) value; 
						set___State(StateEnum.STATE_CHANGED);

						break; 
					} 
				case ___FeatureID_type: 
					{ 
						getType();
						__type = (TlogoKind) value;
						// As in the constructor, a type that is a repository instance gets this
						// object as its composite.
						if (value instanceof com.sap.ip.mmr.IMMRInstance)
						{
							((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
						}
						set___State(StateEnum.STATE_CHANGED);

						break; 
					} 
				case ___FeatureID_objectName: 
					{ 
						getObjectName();
						__objectName = (String) value; 
						set___State(StateEnum.STATE_CHANGED);

						break; 
					} 
				case ___FeatureID_message: 
					// The message goes through setMessage, so it keeps the read-only check and is
					// stored as an association link.
					setMessage( (Entry) value); 
					break; 
				case ___FeatureID____description: 
					set___Description( (String) value); 
					break; 
				case ___FeatureID____qualifiedNameOfType: 
					// The string is decoded into the String[] form of the qualified name.
					// refGetValue encodes it back with the matching encode call.
					set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value)); 
					break; 
				case ___FeatureID____deployUnit: 
					set___DeployUnit( (String) value); 
					break; 
				default : 
					throw new InvalidCallException(featureName, null, "refSetValue()");

			} // end switch
	}

	public Object refGetValue(String featureName)
	{
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null) throw new InvalidNameException(featureName); 
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) throw new InvalidCallException(featureName, null, "refGetValue()"); 

		Object oReturn = null;
		switch(featureId.intValue())
			{ 
				case ___FeatureID_body: 
					oReturn = getBody(); 
					break; 
				case ___FeatureID_language: 
					oReturn = getLanguage(); 
					break; 
				case ___FeatureID_type: 
					oReturn = getType(); 
					break; 
				case ___FeatureID_objectName: 
					oReturn = getObjectName(); 
					break; 
				case ___FeatureID_message: 
					oReturn = getMessage(); 
					break; 
				case ___FeatureID____description: 
					oReturn = get___Description(); 
					break; 
				case ___FeatureID____qualifiedNameOfType: 
					oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
					break; 
				case ___FeatureID____deployUnit: 
					oReturn = get___DeployUnit(); 
					break; 
				default : 
					throw new InvalidCallException(featureName, null, "refSetValue()");
			} // end switch

		return oReturn;
	}

	public Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}

	// copy 
	public void ___copy(IMMRInstance o)
	{
		super.___copy(o);

		if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression)
		{
			__body = ((com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression) o).getBody();
			__language = ((com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression) o).getLanguage();
			__type = ((com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression) o).getType();
			__objectName = ((com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression) o).getObjectName();
		}
	}


	public void refDelete()
	{

		((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		// The list holds only this object. The loop therefore skips refDelete on itself and just
		// removes all of its links, for example the message link, before the class object deletes
		// the instance.
		list.add(this);

		i = list.iterator();

		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();

			if (ro != null)
			{
				if (ro.equals(this))
				{
				} else
				{
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}
		// Removes the instance through its class object once its links are gone, then clears the
		// repository's delete-running flag.
		RefClass rcl = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance(this);
		((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
	}



	/**
	 * Only the description texts are language dependent. Body, language and objectName are not
	 * included.
	 */
	public java.util.Map get___AllTextsLanguageDependent()
	{
		java.util.Map map = new java.util.HashMap();
		map.put("___description",get___Descriptions());
		return map;

	}


	public void set___Repository(IRepository repository)
	{
		super.set___Repository(repository);
		// Keeps a type that is a repository instance in the same repository as this object.
		if (__type instanceof IMMRInstance)
		{
			((IMMRInstance)this.__type).set___Repository(repository);
		}
		
	}

	public void clearTransientAttributes()
	{
		super.clearTransientAttributes();
		// A type that is a repository instance also has its transient attributes cleared.
		if (__type instanceof IMMRInstance)
		{
			((IMMRInstance)this.__type).clearTransientAttributes();
		}
		
	}


	public java.util.Map get___AttributesValues()
	{
		// Maps the four attribute names to their values. The message is left out because it is a
		// link, not an attribute, and each getter checks the connection.
		java.util.Map map = new java.util.HashMap();
		map.put("body",getBody());
		map.put("language",getLanguage());
		map.put("type",getType());
		map.put("objectName",getObjectName());
		return map;

	}

	protected void ___getFieldsTransient(Set transientFields){
        		super.___getFieldsTransient(transientFields);
        // Adds message, type and lookupReuse to the transient names that the parent collects.
        transientFields.add("message");
		transientFields.add("type");
		transientFields.add("lookupReuse");
	}


}
