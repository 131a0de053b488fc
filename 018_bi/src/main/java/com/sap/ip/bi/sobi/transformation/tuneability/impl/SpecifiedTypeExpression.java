/*
 * Represents one model element with three string attributes, body, language and type, as a
 * repository-backed metamodel object that inherits its state tracking and metadata from RefObject.
 * The typed getters and setters first assert that the repository connection is open. The setters
 * leave read-only objects unchanged; otherwise they mark the object changed and record the
 * attribute name. The reflective refSetValue and refGetValue reach the same fields through a
 * static name-to-id map that initFeatureConstants builds lazily, and then switch on the id.
 * ___clone and ___copy carry the attribute values into a new instance in the same repository, and
 * refDelete removes the object's links before its class object deletes it.
 */
package com.sap.ip.bi.sobi.transformation.tuneability.impl;

public class SpecifiedTypeExpression 
        extends com.sap.ip.mmr.mof14.generic.RefObject
                implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance
                        , com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpression {


	static final long serialVersionUID = 1340730146L;
       
    public SpecifiedTypeExpression() {
		super();
		// Both constructors call this, so every instance starts with the same type metadata
		// whichever constructor built it.
		___init();
    }

	public SpecifiedTypeExpression(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	}
	
	/**
	 * Attribute body
	 */
	protected java.lang.String	__body	 =	null;

	/**
	 * Attribute body (Getter)
	 */
	public java.lang.String getBody() {
		assertConnectionOpen("___createInstance(...)");
		return __body;
	}
	
	/**
	 * Attribute body (Setter)
	 */
	public void setBody(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");

		// On a read-only object the call returns without error and the old value stays in place.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return;

		__body = newValue;

		/* Set state changed */
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		// Adds the attribute name to the changed-name list kept by the superclass, alongside the
		// object-level CHANGED state.
		add___AttributeNamesChanged("body");
	}
	
	/**
	 * Attribute language
	 */
	protected java.lang.String	__language	 =	null;

	/**
	 * Attribute language (Getter)
	 */
	public java.lang.String getLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __language;
	}
	
	/**
	 * Attribute language (Setter)
	 */
	public void setLanguage(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return;

		__language = newValue;

		/* Set state changed */
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("language");
	}
	
	/**
	 * Attribute type
	 */
	protected java.lang.String	__type	 =	null;

	/**
	 * Attribute type (Getter)
	 */
	public java.lang.String getType() {
		assertConnectionOpen("___createInstance(...)");
		return __type;
	}
	
	/**
	 * Attribute type (Setter)
	 */
	public void setType(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return;

		__type = newValue;

		/* Set state changed */
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("type");
	}

	/**
	 * @see com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpression#determineType(com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask,
	 * org.omg.cwm.objectmodel.core.Namespace)
	 */
	public java.util.List determineType(com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask task, org.omg.cwm.objectmodel.core.Namespace log) {
			assertConnectionOpen("determineType");

		 return null; 
		
	}


	/**
	 * Assigns the three values straight to the fields, so unlike the setters it neither checks the
	 * read-only state nor marks the object changed.
	 */
	public SpecifiedTypeExpression(com.sap.ip.mmr.IRepository repository, String 
		  _body, String 
		  _language, String 
		  _type
	) {
		super(repository);
		___init();

		/* Attribute body */
		__body = _body;

		/* Attribute language */
		__language = _language;

		/* Attribute type */
		__type = _type;	}
	
	/**
	 * Sets the inherited metadata fields: the generator version, the four-part qualified type
	 * name, the meta-object id and the three-part package name.
	 */
	private void ___init() {
		___generatorVersion				= "2.4.0";
		___qualifiedNameOfType			= new String[] { "Sobi", "Transformation", "Tuneability", "SpecifiedTypeExpression" };
		___mofIdMetaObject				= "196A57EB-D832-48BA-3870-980A9408";
		___qualifiedNameImmediatePackage	= new String[] { "Sobi", "Transformation", "Tuneability" };
	}

	public com.sap.ip.mmr.IMMRInstance ___clone() {
		// The copy is built in the same repository as this object and takes over its MMR id before
		// ___copy transfers the inherited state and the three attributes.
		com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.sobi.transformation.tuneability.impl.SpecifiedTypeExpression(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations(){ return true;}

	/**
	 * Ignores its argument, so the meta-object id fixed in ___init cannot be replaced through this
	 * method.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) { }

	/**
	 * Shared by all instances of this class and filled once, on the first reflective call, by
	 * initFeatureConstants.
	 */
	private static transient java.util.Map	___mapFeatureId	=	null;

	/**
	 * Ids 0 to 2 are this type's attributes and 3 to 5 the inherited metadata features whose names
	 * start with three underscores. They serve as the switch labels in refSetValue and
	 * refGetValue.
	 */
	public static final int	___FeatureID_body			=	0;
	public static final int	___FeatureID_language			=	1;
	public static final int	___FeatureID_type			=	2;
	public static final int	___FeatureID____description			=	3;
	public static final int	___FeatureID____qualifiedNameOfType			=	4;
	public static final int	___FeatureID____deployUnit			=	5;

	public void initFeatureConstants(){
		// Builds the map only while it is still null, so later calls reuse the same map.
		if (___mapFeatureId == null) {
			___mapFeatureId 	= new java.util.HashMap(); 
 			___mapFeatureId.put("body", new Integer(___FeatureID_body));
			___mapFeatureId.put("language", new Integer(___FeatureID_language));
			___mapFeatureId.put("type", new Integer(___FeatureID_type));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * @see javax.jmi.reflect.RefFeatured#refSetValue(java.lang.String, java.lang.Object)
	 */
	public void refSetValue (String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null)
			throw new javax.jmi.reflect.InvalidNameException(featureName); 

        // Makes sure the map exists before the lookup. Matching is exact, so a name that is not in
        // it, such as "Body", leads to InvalidCallException.
        initFeatureConstants();
	    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
	    if (featureId == null)
	        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");

		switch (featureId.intValue()) {
			case ___FeatureID_body:
				   	// The getter is called only for its connection check, and its result is
				   	// discarded. The value is then written straight to the field, so this path
				   	// marks the object changed but does not consult the read-only state or record
				   	// the attribute name as setBody does.
				   	getBody();
					// A null value is accepted; a value that is not a String fails here with
					// ClassCastException.
					__body = (String) value;
					set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_language:
				   	getLanguage();
					__language = (String) value;
					set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_type:
				   	getType();
					__type = (String) value;
					set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;


			case ___FeatureID____description:
			   	set___Description((String)value);
                break;
				 
			case ___FeatureID____qualifiedNameOfType:
				// The value arrives as one encoded string and is decoded into the name array;
				// refGetValue encodes it back with the matching Utilities call.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                break;
				 
			case ___FeatureID____deployUnit:
			   	set___DeployUnit((String)value);
                break;
				 
			default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}


	/**
	 * @see javax.jmi.reflect.RefFeatured#refGetValue(java.lang.String)
	 */
	public Object refGetValue (String featureName) {
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null)
			throw new javax.jmi.reflect.InvalidNameException(featureName); 

        initFeatureConstants();
	    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
	    if (featureId == null)
	        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");

		Object oReturn = null;

		// Example: refGetValue("type") looks up id 2 and returns getType(), while
		// refGetValue("___qualifiedNameOfType") looks up id 4 and returns the encoded name string.
		switch (featureId.intValue()) {
			case ___FeatureID_body:
				   oReturn = getBody();
				break;

			case ___FeatureID_language:
				   oReturn = getLanguage();
				break;

			case ___FeatureID_type:
				   oReturn = getType();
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
				 
			default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	public Object refInvokeOperation (String requestedOperation, java.util.List args)
			throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}
	/**
	 * @see com.sap.ip.mmr.IMMRInstance#___copy(com.sap.ip.mmr.IMMRInstance)
	 */	
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		// Inherited state is copied first. The three attributes follow only when the source
		// implements the SpecifiedTypeExpression interface, and they are read through its getters.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpression) {
			__body = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpression)o).getBody();
			__language = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpression)o).getLanguage();
			__type = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpression)o).getType();
		}
	}	

	/**
	 * @see javax.jmi.reflect.RefObject#refDelete()
	 */	
	public void refDelete() {

		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);

		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		// The list holds only this object, so the loop removes this object's links once and never
		// calls refDelete on anything.
		list.add(this);

		// remove all links for the additional class objects
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				if (!ro.equals(this)) {
					// don't call refDelete() recursively for this object
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}

		// The instance is removed through its class object only after its links are gone; then the
		// repository flag set at the start is cleared.
		javax.jmi.reflect.RefClass rcl = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);

		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
	}

    public java.util.Map get___AllTextsLanguageDependent(){
        java.util.Map map = new java.util.HashMap();
        // The description is the only language-dependent text recorded for this type.
        map.put("___description",get___Descriptions());
        return map;
    }
	
    /**
     * @see com.sap.ip.mmr.mof14.generic.RefObject#set___Repository(com.sap.ip.mmr.IRepository)
     */	
  	public void set___Repository(com.sap.ip.mmr.IRepository repository) {
  		super.set___Repository(repository);
  	}
  	
  	/**
  	 *	@see com.sap.ip.mmr.mof14.generic.RefObject
  	 */
    public void clearTransientAttributes() {
    super.clearTransientAttributes();
    }

  	public java.util.Map get___AttributesValues() {
		// Builds a fresh map on each call from the getters, so each entry holds the current value
		// and unset attributes appear as null entries.
		java.util.Map map = new java.util.HashMap();
		map.put("body",getBody());
		map.put("language",getLanguage());
		map.put("type",getType());
		return map;
	}
  	/*
	 * @see com.sap.ip.mmr.mof14.generic.RefObject#___getFieldsTransient(java.util.Set)
	 */
	protected void ___getFieldsTransient(java.util.Set transientFields) {
		super.___getFieldsTransient(transientFields);

		// Adds determineType to the transient names that the superclass has already collected.
		transientFields.add("determineType");
	}
  	
}
