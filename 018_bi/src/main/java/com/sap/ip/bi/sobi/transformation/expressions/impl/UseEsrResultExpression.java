/*
 * Holds one expression object in a metadata repository. Its four attributes (body, language, type,
 * objectName) live in fields, while the message link lives in the repository's associations
 * container. Each attribute setter first asserts an open connection, silently does nothing on a
 * read-only object, and otherwise marks the object changed and records the attribute name. The
 * reflective refSetValue and refGetValue turn a feature name into a numeric id through a shared
 * static map and switch on it, reaching the same fields or the inherited description,
 * qualified-name and deploy-unit features. When the type value is itself a repository instance, it
 * follows this object through construction, reflective setting, repository moves and transient
 * clearing.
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
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;

public class UseEsrResultExpression extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression {

   /**
	 * For serialization
	 */
   static final long serialVersionUID = 1295931218;
   
	/**
	 * Every constructor runs ___init, so each instance carries the same type name, meta-object id
	 * and package path whichever way it was built.
	 */
	public UseEsrResultExpression() {
		super();
		___init();
	}

	
	public UseEsrResultExpression(IRepository repository) {
		super(repository);
		___init();
	}

	protected String __body = null;
	
	/** @return Value of body
	*/
	public String getBody() {
		assertConnectionOpen("___createInstance(...)");
		return __body;
	}
	/**
	*Set the value of body
	* @param newValue New value
	*/
	public void setBody(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// A read-only object ignores the write without throwing, so both the value and the state
		// stay as they were.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__body = newValue;
		// Records both that the object changed and which attribute did; refSetValue sets the state
		// but records no attribute name.
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("body");
	}

	protected String __language = null;
	
	/**
	 * Listed as transient in ___getFieldsTransient; when the value is also an IMMRInstance, it is
	 * made a child of this object.
	 */
	protected TlogoKind __type;
	
	/** @return Value of language
	*/
	public String getLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __language;
	}
	/**
	*Set the value of language
	* @param newValue New value
	*/
	public void setLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__language = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("language");
	}

	/** @return Value of type
	*/
	public TlogoKind getType() {
		assertConnectionOpen("___createInstance(...)");
		return __type;
	}
	/**
	*Set the value of type
	* @param newValue New value
	*/
	public void setType( TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__type = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("type");
	}

	/**
	 * String form of the type, or null when unset; set__type turns such a string back with
	 * TlogoKindEnum.forName. Neither method checks the connection or the read-only state, and
	 * set__type leaves the state unchanged.
	 */
	public String get__type() {
	    if (__type == null) {
	        return null;
	    }
        return this.__type.toString();
    }
    public void set__type(String value)
    {
        this.__type = TlogoKindEnum.forName(value);
    }

	
	protected String __objectName = null;
	
	/** @return Value of objectName
	*/
	public String getObjectName() {
		assertConnectionOpen("___createInstance(...)");
		return __objectName;
	}
	/**
	*Set the value of objectName
	* @param newValue New value
	*/
	public void setObjectName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__objectName = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectName");
	}

   /**
	*
	* @return Value of link message
	*/
	public Entry getMessage() {
		assertConnectionOpen("getMessage");
		// Queries the links of this association id that have this object on the second end; a null
		// or empty result returns null, and several results return whichever the iterator yields
		// first.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("16F6FFFF-1E61-49E7-2486-C2C845B8",this);
		
		Object o = null;
		if (list != null) {
			if (list.size() > 0) {
				o = list.iterator().next();
			}
		}
		return (Entry) o;
	}
	
	/**
	*
	* Set the link message
	* to metamodel object.
	* @param newValue Value of link message
	*/
	public void setMessage(Entry newValue) {
		assertConnectionOpen("setMessage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// Adds a link with the entry first and this object second, which is the end getMessage
		// queries; the object's state and changed-attribute list are left untouched.
		get___Repository().getAssociationsContainer().refAddLink("16F6FFFF-1E61-49E7-2486-C2C845B8", newValue, this);
	}

	/**
	 * Returns null for every input once the connection check passes.
	 */
	public ModelElement lookupReuse(ModelTransformationTask task, Namespace log, List liType, Context context) {
		assertConnectionOpen("lookupReuse");
		return null ;
	}



	/**
	 * Assigns the fields directly instead of through the setters, so there is no read-only check,
	 * state change or changed-attribute record. A type that is an IMMRInstance gets this object as
	 * its immediate composite.
	 */
	public UseEsrResultExpression(IRepository repository, String body, String language, TlogoKind type, String objectName) {
		super(repository);
		___init();
		__body = body;
		__language = language;
		__type = type;
		if (type instanceof IMMRInstance) {
			((IMMRInstance) type).set___ImmediateComposite(this);
		}

		__objectName = objectName;
	}

	/**
	 * Fills the inherited identity fields; UseEsrResultExpressionClass sets the same values.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Expressions", "UseEsrResultExpression" };
		___mofIdMetaObject = "6FCF9BF8-1FC4-4433-2863-FD07AD39";
		___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Expressions" };
	}

	/**
	 * Builds a fresh instance in the same repository, gives it this object's MMR id, and then lets
	 * ___copy bring over the superclass data and the four field attributes.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = (IMMRInstance) new UseEsrResultExpression(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores its argument, so the meta-object id set in ___init cannot be replaced.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		return ;
	}

	/**
	 * Shared lazily built map from feature name to number. Its values are the ___FeatureID
	 * constants, on which refSetValue and refGetValue switch.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	static public final int ___FeatureID_body = 0;
	static public final int ___FeatureID_language = 1;
	static public final int ___FeatureID_type = 2;
	static public final int ___FeatureID_objectName = 3;
	static public final int ___FeatureID_message = 4;
	static public final int ___FeatureID____description = 5;
	static public final int ___FeatureID____qualifiedNameOfType = 6;
	static public final int ___FeatureID____deployUnit = 7;

	/**
	 * Builds the map only on the first call; both reflective accessors call this before every
	 * lookup.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			// Ids 0 to 7 are the constants above. Adding a feature needs both a constant
			// and an entry here.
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

	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name raises InvalidNameException; a name missing from the map raises
		// InvalidCallException.
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer ___mapFeatureId_feature = null;
		___mapFeatureId_feature = (Integer) ___mapFeatureId.get(featureName);
		if (___mapFeatureId_feature == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");
		switch (___mapFeatureId_feature.intValue()) {
			// Field cases write directly and mark the object changed, but they skip the read-only
			// check and record no attribute name. A value of the wrong class fails its cast with
			// ClassCastException, while null is stored as is.
			case ___FeatureID_body :
				getBody();  // asserts an open connection
				__body = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_language :
				getLanguage();  // asserts an open connection
				__language = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_type :
				getType();  // asserts an open connection
				__type = (TlogoKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_objectName :
				getObjectName();  // asserts an open connection
				__objectName = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_message :
				// Goes through setMessage, so the read-only check does apply to this feature.
				setMessage((Entry) value);
				break;
			case ___FeatureID____description :
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType :
				// The qualified name arrives as one encoded string and is decoded into a name
				// array; refGetValue encodes it back the same way.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit :
				set___DeployUnit((String) value);
				break;
			default :
			 throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer ___mapFeatureId_feature = null;
		___mapFeatureId_feature = (Integer) ___mapFeatureId.get(featureName);
		if (___mapFeatureId_feature == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");
		Object oReturn = null;
		switch (___mapFeatureId_feature.intValue()) {
			// Field features are read through their getters, so each read asserts the open
			// connection a second time.
			case ___FeatureID_body :
				oReturn = getBody();
				break;
			case ___FeatureID_language :
				oReturn = getLanguage();
				break;
			case ___FeatureID_type :
				oReturn = getType();
				break;
			case ___FeatureID_objectName :
				oReturn = getObjectName();
				break;
			case ___FeatureID_message :
				oReturn = getMessage();
				break;
			case ___FeatureID____description :
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType :
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit :
				oReturn = get___DeployUnit();
				break;
			default :
			 throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Reads the four attributes through the source's getters, so a source of this class needs an
	 * open connection. A source of another type receives only what the superclass copies.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression) {
			__body = ((com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression) o).getBody();
			__language = ((com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression) o).getLanguage();
			__type = ((com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression) o).getType();
			__objectName = ((com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression) o).getObjectName();
		}
	}

	/**
	 * Flags the repository as deleting while it works. The list holds only this object, so the
	 * equals test skips a recursive refDelete and only this object's links are removed. The object
	 * is then dropped from its class object and the flag is cleared.
	 */
	public void refDelete() {
		((Repository) get___Repository()).setRefDeleteRunning(true);
		java.util.List list;
		list = new java.util.ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		list.add(this);
		i = list.iterator();
		while (i.hasNext()) {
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
		((Repository) get___Repository()).setRefDeleteRunning(false);
	}
	
	/**
	 * Only the description has language-dependent texts; the four attributes are not included.
	 */
	public java.util.Map get___AllTextsLanguageDependent() {
		java.util.Map map = new java.util.HashMap();
		map.put("___description", get___Descriptions());
		return map;
	}
  
  
  /**
   * Passes the new repository on to the type value when it is itself a repository instance, so the
   * child moves along with this object.
   */
  public void set___Repository(com.sap.ip.mmr.IRepository repository) {
  	super.set___Repository(repository);
    if (__type instanceof IMMRInstance) {
        ((IMMRInstance) __type).set___Repository(repository);
    }
  }
 
  public void clearTransientAttributes() {
  	super.clearTransientAttributes();
    if (__type instanceof IMMRInstance) {
        ((IMMRInstance)__type).clearTransientAttributes();
    }
  }
  
  
  
  /**
   * Goes through the getters, so the connection must be open; message is not included.
   */
  public java.util.Map get___AttributesValues() {
	  java.util.Map map = new java.util.HashMap();
		map.put("body",getBody());
		map.put("language",getLanguage());
		map.put("type",getType());
		map.put("objectName",getObjectName());
		return map;
  }
  
  
  /**
   * Adds message, type and lookupReuse to the names already gathered by the superclass.
   */
  protected void ___getFieldsTransient(
        java.util.Set transientFields) {
        super.___getFieldsTransient(transientFields);
        transientFields.add("message");
        	transientFields.add("type");
   			transientFields.add("lookupReuse");
    }
}
