/*
 * Stores one requested name together with its visibility, a valid flag, an object type and a hint.
 * Links to a message entry, a namespace and three collections are held in the repository's
 * associations container, not in fields. The typed setters do nothing when the object is
 * read-only; otherwise they mark it changed and record which attribute changed. refSetValue and
 * refGetValue map a feature name, through a lazily built static map, to these fields or accessors.
 * ___copy, ___clone, set___Repository and clearTransientAttributes also handle the visibility and
 * type values when those values are themselves repository instances.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

/**
 * NameRequest - 
 * Represents a requested model element name; Each Request has a state: valid
 * or invalid
 *
 */
public class NameRequest extends RefObject implements java.io.Serializable,  com.sap.ip.mmr.IMMRInstance,  com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest {

	/**
	 * Fixed serialization id for this class's serialized form.
	 */
	final static long serialVersionUID =-1358703260 ;

	/**
	 * NameRequest - 
	 * constructor
	 *
	 */
	
	public NameRequest() {
		super();
		// Sets the type metadata in ___init right after superclass construction.
		___init();		
	}
	
	/**
	 * NameRequest - 
	 * constructor
	 * 
	 * @param IRepository repository
	 */
	public NameRequest(IRepository repository) {
		super(repository);	
		// Binds the object to the given repository before setting the type metadata.
		___init();
	}

	//Surface model associations and attributes
	
	//Attribute for name
	protected java.lang.String __name=null;
	
	
	 /**
	  * getName - 
	  * 
	  * @return java.lang.String
	  */
	public java.lang.String getName() {
		// Checks that the connection is open, then returns the stored field; the same pattern
		// applies to the other attribute getters.
		assertConnectionOpen("___createInstance(...)");
		return __name;
	} 
	
	 /**
	  * setName - 
	  * 
	  * @param java.lang.String newValue
	  */
	public void setName(java.lang.String newValue) {	
		assertConnectionOpen("___createInstance(...)");		
		// When the object is read-only the call returns without an exception and without a change.
		// Otherwise the field is set, the state becomes changed, and "name" is recorded as a
		// changed attribute.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;		
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);		
		add___AttributeNamesChanged("name");
	} 
	
	/**
	 * Returns the field directly, without the connection check done by getName.
	 */
	protected java.lang.String get___NameMetamodelSpecific() {
		return __name;
		
	}
	
	//Attribute for visibility
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
	
	 /**
	  * getVisibility - 
	  * 
	  * @return org.omg.cwm.objectmodel.core.VisibilityKind
	  */
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	} 
	
	 /**
	  * setVisibility - 
	  * 
	  * @param org.omg.cwm.objectmodel.core.VisibilityKind newValue
	  */
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {	
		assertConnectionOpen("___createInstance(...)");		
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;		
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);		
		add___AttributeNamesChanged("visibility");
			
	} 
	
	
	    public java.lang.String get__visibility() {
	        // String form of visibility; a null value gives null rather than an exception.
	        if (__visibility==null) {
	            return null;
	        }
	        return __visibility.toString();
	    }
	    
	    public void set__visibility(java.lang.String value) {
	    	// Parses the text with VisibilityKindEnum.forName. Unlike setVisibility, it does no
	    	// read-only check and no change tracking.
	    	__visibility=org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	    }
	
	
	
	//Attribute for valid
	protected boolean __valid=false;
	
	 /**
	  * isValid - 
	  * 
	  * @return boolean
	  */
	public boolean isValid() {
		assertConnectionOpen("___createInstance(...)");
		return __valid;
	} 
	
	 /**
	  * setValid - 
	  * 
	  * @param boolean newValue
	  */
	public void setValid(boolean newValue) {	
		assertConnectionOpen("___createInstance(...)");		
		// Same read-only guard and change tracking as setName, recording "valid" as the changed
		// attribute.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;		
		__valid = newValue;
		set___State(StateEnum.STATE_CHANGED);		
		add___AttributeNamesChanged("valid");
	} 
	
	//Attribute for type
	protected com.sap.ip.bi.core.TlogoKind __type;
	
	 /**
	  * getType - 
	  * 
	  * @return com.sap.ip.bi.core.TlogoKind
	  */
	public com.sap.ip.bi.core.TlogoKind getType() {
		assertConnectionOpen("___createInstance(...)");
		return __type;
	} 
	
	 /**
	  * setType - 
	  * 
	  * @param com.sap.ip.bi.core.TlogoKind newValue
	  */
	public void setType(com.sap.ip.bi.core.TlogoKind newValue) {	
		assertConnectionOpen("___createInstance(...)");		
		// Same guard as the other setters; the type is recorded as "type" in the set of changed
		// attributes.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;		
		__type = newValue;
		set___State(StateEnum.STATE_CHANGED);		
		add___AttributeNamesChanged("type");
			
	} 
	
	
	    public java.lang.String get__type() {
	        // String form of the type; a null value gives null.
	        if (__type==null) {
	            return null;
	        }
	        return __type.toString();
	    }
	    
	    public void set__type(java.lang.String value) {
	    	// Parses the text with TlogoKindEnum.forName, with no state change recorded.
	    	__type=com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	    }
	
	
	
	//Attribute for hint
	protected java.lang.String __hint=null;
	
	 /**
	  * getHint - 
	  * 
	  * @return java.lang.String
	  */
	public java.lang.String getHint() {
		assertConnectionOpen("___createInstance(...)");
		return __hint;
	} 
	
	 /**
	  * setHint - 
	  * 
	  * @param java.lang.String newValue
	  */
	public void setHint(java.lang.String newValue) {	
		assertConnectionOpen("___createInstance(...)");		
		// Same read-only guard and change tracking as the other setters, recording "hint".
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;		
		__hint = newValue;
		set___State(StateEnum.STATE_CHANGED);		
		add___AttributeNamesChanged("hint");
	} 
	
	//Getter method for message
	 /**
	  * getMessage - 
	  * 
	  * @return com.sap.ip.bi.sobi.transformation.logging.Entry
	  */
	public com.sap.ip.bi.sobi.transformation.logging.Entry getMessage() {
		assertConnectionOpen("getMessage");
		// The message is found by querying the second end of the association with this object.
		// Only the first result is returned, and null is returned when the list is null or empty.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("16F6FFFF-1E61-49E7-2486-C2C845B8",this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();			
		}
		return (com.sap.ip.bi.sobi.transformation.logging.Entry) o;
	} 
	 	
	 /**
	  * setMessage - 
	  * 
	  * @param com.sap.ip.bi.sobi.transformation.logging.Entry newValue
	  */
	public void setMessage(com.sap.ip.bi.sobi.transformation.logging.Entry newValue) {
		assertConnectionOpen("setMessage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// Adds a link with the message as the first argument and this object as the second; a
		// read-only object is left unchanged.
		get___Repository().getAssociationsContainer().refAddLink("16F6FFFF-1E61-49E7-2486-C2C845B8",newValue,this);
	} 
	
	//Getter method for clientDependency
	 /**
	  * getClientDependency - 
	  * 
	  * @return java.util.Collection
	  */
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		// Returns the list from the container as it is, or wrapped in UnmodifiableList when the
		// object is read-only; getConstraint and getImporter follow the same pattern.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	} 
	 
	//Getter method for constraint
	 /**
	  * getConstraint - 
	  * 
	  * @return java.util.Collection
	  */
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	} 
	 
	//Getter method for importer
	 /**
	  * getImporter - 
	  * 
	  * @return java.util.Collection
	  */
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	} 
	 	
	 /**
	  * getNamespace - 
	  * 
	  * @return org.omg.cwm.objectmodel.core.Namespace
	  */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		// Returns the first namespace found at the first end of the association, or null if none
		// is found.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();			
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	} 
	 	
	 /**
	  * setNamespace - 
	  * 
	  * @param org.omg.cwm.objectmodel.core.Namespace newValue
	  */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// Argument order here is this object, then the namespace, which is the reverse of the
		// order used in setMessage.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
	} 
	
	private void ___init() {				
		//Set class properties
		___generatorVersion = "2.4.0";				
		// Four-segment type path whose last segment is the type name; the package path below drops
		// that segment.
		___qualifiedNameOfType = new String[] {"Sobi", "ModelFactory", "Runtime", "NameRequest"};
		___mofIdMetaObject = "1A6D0B09-2F5A-47D4-146C-99E1C1BB";								
		___qualifiedNameImmediatePackage = new String[] {"Sobi", "ModelFactory", "Runtime"};			
		
	}

	/**
	 * Creates the copy in the same repository, sets the same id, then copies the attribute fields
	 * through ___copy.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {				
		com.sap.ip.mmr.IMMRInstance mmri = new NameRequest(get___Repository());
		mmri.setMmrId(getMmrId());		
		mmri.___copy(this);
		return mmri;
	}
	
	
	/**
	 * Sets the fields directly, with no read-only check and no change tracking. A visibility or
	 * type value that is itself a repository instance gets this object as its immediate composite.
	 */
	public NameRequest(IRepository repository, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean valid, com.sap.ip.bi.core.TlogoKind type, java.lang.String hint) {
		super(repository);
		___init();	
		__name = name;						
		__visibility = visibility;
		if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
		}						
		__valid = valid;						
		__type = type;
		if (type instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)type).set___ImmediateComposite(this);
		}						
		__hint = hint;						
	}
	
	
	/**
	 * throwsConstraintViolations - 
	 * 
	 * @return boolean
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	/**
	 * Ignores its argument, so the meta-object id set in ___init stays fixed.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	} //Empty method because ___mofIdMetaObject is constant
	
	
	// Attributes
	
	
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * Ids 0 to 4 are plain attributes, 5 to 9 are associations, and 10 to 12 are generic features;
	 * each must equal the value mapped in initFeatureConstants.
	 */
	public static final int ___FeatureID_name = 0;
	public static final int ___FeatureID_visibility = 1;
	public static final int ___FeatureID_valid = 2;
	public static final int ___FeatureID_type = 3;
	public static final int ___FeatureID_hint = 4;
	public static final int ___FeatureID_message = 5;
	public static final int ___FeatureID_clientDependency = 6;
	public static final int ___FeatureID_constraint = 7;
	public static final int ___FeatureID_importer = 8;
	public static final int ___FeatureID_namespace = 9;
	public static final int ___FeatureID____description = 10;
	public static final int ___FeatureID____qualifiedNameOfType = 11;
	public static final int ___FeatureID____deployUnit = 12;
    
    public void initFeatureConstants() {
    	// Builds the map once on first use; after that the thirteen names resolve to the ids
    	// above.
    	if (___mapFeatureId == null) {    	    	
	    	___mapFeatureId = new java.util.HashMap();   	     	   	    	    	    	    	    	    	    
			___mapFeatureId.put("name", new Integer(___FeatureID_name));			
			___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));			
			___mapFeatureId.put("valid", new Integer(___FeatureID_valid));			
			___mapFeatureId.put("type", new Integer(___FeatureID_type));			
			___mapFeatureId.put("hint", new Integer(___FeatureID_hint));			
			___mapFeatureId.put("message", new Integer(___FeatureID_message));			
			___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));			
			___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));			
			___mapFeatureId.put("importer", new Integer(___FeatureID_importer));			
			___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));			
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));			
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));			
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));			   							
    	}    	
    }
    
    /**
	 * refSetValue - 
	 * 
	 * @param featureName, String
	 * @param value, Object
	 */
    public void refSetValue(java.lang.String featureName, java.lang.Object value) {
    	// A null name throws InvalidNameException and an unknown name throws InvalidCallException.
    	// For example, ("valid", Boolean.TRUE) resolves to id 2 and sets __valid to true; a value
    	// that is not a Boolean fails at the cast.
    	assertConnectionOpen("refSetValue(...)");
   		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null)
			throw new InvalidCallException(featureName,null,"refSetValue()");		
		switch (featureId.intValue()) {
			  					//attribute set method
				case ___FeatureID_name:
			  		// The getter's result is discarded; its only effect shown is another
			  		// connection check. Unlike setName, this branch skips the read-only check and
			  		// does not record a changed attribute name.
			  		getName();
			  		__name = (java.lang.String)value;
			  		set___State(StateEnum.STATE_CHANGED);
			  		break;			  
		  					//attribute set method
				case ___FeatureID_visibility:
			  		getVisibility();
			  		__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
					// As in the full constructor, a visibility value that is a repository instance
					// is made a composite part of this object.
					if (value instanceof com.sap.ip.mmr.IMMRInstance) {
						((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
					}
			  		set___State(StateEnum.STATE_CHANGED);
			  		break;			  
		  					//attribute set method
				case ___FeatureID_valid:
			  		isValid();
			  		__valid = ((java.lang.Boolean)value).booleanValue();
			  		set___State(StateEnum.STATE_CHANGED);
			  		break;			  
		  					//attribute set method
				case ___FeatureID_type:
			  		getType();
			  		__type = (com.sap.ip.bi.core.TlogoKind)value;
					if (value instanceof com.sap.ip.mmr.IMMRInstance) {
						((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
					}
			  		set___State(StateEnum.STATE_CHANGED);
			  		break;			  
		  					//attribute set method
				case ___FeatureID_hint:
			  		getHint();
			  		__hint = (java.lang.String)value;
			  		set___State(StateEnum.STATE_CHANGED);
			  		break;			  
		  					//attribute set method
					case ___FeatureID_message:
						// Delegates to setMessage, so the read-only guard still applies to this
						// association.
						setMessage((com.sap.ip.bi.sobi.transformation.logging.Entry)value);
						break;
						 
		  					//attribute set method
					case ___FeatureID_clientDependency:
						// Adds every element of the given collection to the list returned by
						// getClientDependency; the value must be a Collection.
						getClientDependency().addAll((java.util.Collection) value);
						break;
						 
		  					//attribute set method
					case ___FeatureID_constraint:
						getConstraint().addAll((java.util.Collection) value);
						break;
						 
		  					//attribute set method
					case ___FeatureID_importer:
						getImporter().addAll((java.util.Collection) value);
						break;
						 
		  					//attribute set method
					case ___FeatureID_namespace:
						// Delegates to setNamespace, which uses the same link order and read-only
						// guard.
						setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
						break;
						 
			  			case ___FeatureID____description:
			  				set___Description((String)value);
			  				break;			  
			  			case ___FeatureID____qualifiedNameOfType:
			  				// Decodes the single encoded string into the qualified-name array.
			  				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
					  		break;			  
			  			case ___FeatureID____deployUnit:
					  		set___DeployUnit((String)value);
					  		break;			  
			  	   		  
			default:
				throw new InvalidCallException(featureName,null,"refSetValue()");
		}
    }
    
    
	/**
	 * refGetValue - 
	 * 
	 * @param featureName, String
	 * @return Object
	 */
    public java.lang.Object refGetValue(java.lang.String featureName) {
    	// Applies the same null-name and unknown-name checks as refSetValue before dispatching on
    	// the feature id.
    	assertConnectionOpen("refGetValue(...)");
   		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);

		if (featureId == null)
			throw new InvalidCallException(featureName,null,"refGetValue()");
		Object oReturn = null;
		
		switch (featureId.intValue()) {
			  			//attribute get method    
				case ___FeatureID_name:
				 	oReturn = getName();
				 	break;
			  			//attribute get method    
				case ___FeatureID_visibility:
				 	oReturn = getVisibility();
				 	break;
			  			//attribute get method    
				case ___FeatureID_valid:
					// Boxes the primitive flag, because the method returns an Object.
					oReturn = new Boolean(isValid());
				 	break;
			  			//attribute get method    
				case ___FeatureID_type:
				 	oReturn = getType();
				 	break;
			  			//attribute get method    
				case ___FeatureID_hint:
				 	oReturn = getHint();
				 	break;
			  			//get method
					case ___FeatureID_message:
						oReturn = getMessage();
						break;
						 
			  		
			  			//get method
					case ___FeatureID_clientDependency:
						oReturn = getClientDependency();
						break;
						 
			  		
			  			//get method
					case ___FeatureID_constraint:
						oReturn = getConstraint();
						break;
						 
			  		
			  			//get method
					case ___FeatureID_importer:
						oReturn = getImporter();
						break;
						 
			  		
			  			//get method
					case ___FeatureID_namespace:
						oReturn = getNamespace();
						break;
						 
			  			case ___FeatureID____description:
					  			oReturn = get___Description();
					  			break;			  
			  			case ___FeatureID____qualifiedNameOfType:
					  			// Encodes the name array into one string, the inverse of the
					  			// decoding done in refSetValue.
					  			oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
					  			break;			  
			  			case ___FeatureID____deployUnit:
					  			oReturn = get___DeployUnit();
					  			break;			  
			  	   		  
			default:
				throw new InvalidCallException(featureName,null,"refSetValue()");
		}

	  return oReturn;  
    }
    
    
    /**
	 * refInvokeOperation - 
	 * 
	 * @param requestedOperation, String
	 * @param args, List
	 * @return Object
	 * @throws RefException
	 */
    public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws RefException {
    	assertConnectionOpen("refInvokeOperation(...)");
		// Checks the connection, then returns null for any operation.
		return null;
    }

	 /**
	  * ___copy - 
	  * 
	  * @param com.sap.ip.mmr.IMMRInstance o
	  */
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		super.___copy(o);
		// Copies only the five attribute fields, read through the source's getters. Visibility and
		// type values are shared by reference, and association links are not copied here.
		if (o instanceof com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest) {
			__name = ((com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest)o).getName();			
			__visibility = ((com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest)o).getVisibility();			
			__valid = ((com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest)o).isValid();			
			__type = ((com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest)o).getType();			
			__hint = ((com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest)o).getHint();			
		}		
	}	
	
	/**
	  * ___getFieldsTransient - 
	  * 
	  * @param java.util.Set transientFields
	  */
	protected void ___getFieldsTransient(java.util.Set transientFields) {
		// Adds the enum-valued attributes and all association names to the superclass's set; name,
		// valid and hint are not added.
		super.___getFieldsTransient(transientFields);
		transientFields.add("message");
		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
		transientFields.add("type");
	}
	
	/**
	 * refDelete - 
	 * 
	 */
	public void refDelete() {
		((Repository)get___Repository()).setRefDeleteRunning(true);
		// The list holds only this object, so the equals check skips the recursive refDelete. The
		// loop only removes all of this object's links before the class object deletes the
		// instance.
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		list.add(this);
		for ( i = list.iterator(); i.hasNext(); ) {
			ro = (javax.jmi.reflect.RefObject)i.next(); 

			if (ro != null) {
				if (!ro.equals(this))
					ro.refDelete();
				get___Repository().removeAllLinks(ro);	
			}
		}
		
		// Deletion of the instance itself is handed to the owning class object, found through
		// refClass.
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);
		
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}

	/**
	  * get___AllTextsLanguageDependent - 
	  * 
	  * @return java.util.Map
	  */
	public java.util.Map get___AllTextsLanguageDependent() {
		// Returns a map with the single key "___description", holding all of this object's
		// description texts.
		java.util.Map map = new java.util.HashMap();
		map.put("___description", get___Descriptions());
		return map;
	}
	
	/**
	  * set___Repository - 
	  * 
	  * @param IRepository repository
	  */
	public void set___Repository(IRepository repository) {
		// Passes the new repository on to the visibility and type values when they are repository
		// instances, so they stay bound to the same repository.
		super.set___Repository(repository);
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)__visibility).set___Repository(repository);
		}
		if (__type instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)__type).set___Repository(repository);
		}
	}
	
	/**
	  * clearTransientAttributes - 
	  * 
	  */
	public void clearTransientAttributes() {
		// Clears transient state on the visibility and type values as well as on this object, when
		// those values are repository instances.
		super.clearTransientAttributes();
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)__visibility).clearTransientAttributes();
		}
		if (__type instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)__type).clearTransientAttributes();
		}
	}
	
	/**
	  * get___AttributesValues - 
	  * 
	  * @return java.util.Map
	  */
	public java.util.Map get___AttributesValues() {
		// Builds a map of the five attribute values through their getters, so each read passes the
		// connection check; valid is boxed as a Boolean.
		java.util.Map map = new java.util.HashMap();
		map.put("name", getName());
		map.put("visibility", getVisibility());
		map.put("valid", new Boolean(isValid()));
		map.put("type", getType());
		map.put("hint", getHint());
		return map;
	}
	
    
}
