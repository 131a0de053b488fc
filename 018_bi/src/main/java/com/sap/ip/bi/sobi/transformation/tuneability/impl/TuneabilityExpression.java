/*
 * Represents one model element with two string attributes, body and language, as a
 * repository-backed metamodel object based on RefObject. The typed getters and setters assert an
 * open connection. The setters leave read-only objects unchanged; otherwise they mark the object
 * changed and record the attribute name. Reflective access goes through refSetValue and
 * refGetValue, which map a feature name to an id through a static map built lazily by
 * initFeatureConstants and then switch on that id. ___clone and ___copy carry both attributes into
 * a new instance in the same repository, and refDelete strips the object's links before its class
 * object deletes it.
 */
package com.sap.ip.bi.sobi.transformation.tuneability.impl;

public class TuneabilityExpression 
        extends com.sap.ip.mmr.mof14.generic.RefObject
                implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance
                        , com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpression {


	static final long serialVersionUID = -1227753910L;
       
    public TuneabilityExpression() {
		super();
		___init();
    }

	public TuneabilityExpression(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		// Both constructors fill the same type metadata through ___init.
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
		// Records the attribute name in the superclass's changed-name list, in addition to the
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
	 * Assigns both values straight to the fields, so unlike setBody and setLanguage it skips the
	 * read-only check and the change tracking.
	 */
	public TuneabilityExpression(com.sap.ip.mmr.IRepository repository, String 
		  _body, String 
		  _language
	) {
		super(repository);
		___init();

		/* Attribute body */
		__body = _body;

		/* Attribute language */
		__language = _language;	}
	
	/**
	 * Sets the inherited metadata: the generator version, the qualified type name, the meta-object
	 * id and the package name. set___MofIdMetaObject ignores its argument, so that id can only be
	 * set here.
	 */
	private void ___init() {
		___generatorVersion				= "2.4.0";
		___qualifiedNameOfType			= new String[] { "Sobi", "Transformation", "Tuneability", "TuneabilityExpression" };
		___mofIdMetaObject				= "1FE32587-E1E0-4BAB-331A-FDDA3383";
		___qualifiedNameImmediatePackage	= new String[] { "Sobi", "Transformation", "Tuneability" };
	}

	public com.sap.ip.mmr.IMMRInstance ___clone() {
		// Builds the copy in the same repository and gives it this object's MMR id before ___copy
		// transfers the state.
		com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.sobi.transformation.tuneability.impl.TuneabilityExpression(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations(){ return true;}

	public void set___MofIdMetaObject(String mofIdMetaObject) { }

	/**
	 * Static, so it is shared by every instance of this class and filled once, on the first
	 * reflective call.
	 */
	private static transient java.util.Map	___mapFeatureId	=	null;

	/**
	 * Ids 0 and 1 are this type's attributes and 2 to 4 the inherited metadata features, so
	 * ___description is 2 here.
	 */
	public static final int	___FeatureID_body			=	0;
	public static final int	___FeatureID_language			=	1;
	public static final int	___FeatureID____description			=	2;
	public static final int	___FeatureID____qualifiedNameOfType			=	3;
	public static final int	___FeatureID____deployUnit			=	4;

	public void initFeatureConstants(){
		if (___mapFeatureId == null) {
			___mapFeatureId 	= new java.util.HashMap(); 
 			___mapFeatureId.put("body", new Integer(___FeatureID_body));
			___mapFeatureId.put("language", new Integer(___FeatureID_language));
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

        // Makes sure the map exists before the lookup; a name that is not in the map leads to
        // InvalidCallException.
        initFeatureConstants();
	    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
	    if (featureId == null)
	        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");

		switch (featureId.intValue()) {
			case ___FeatureID_body:
				   	// The getter is called only for its connection check. The field is then
				   	// written directly, so this path marks the object changed but neither checks
				   	// the read-only state nor records the attribute name.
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


			case ___FeatureID____description:
			   	set___Description((String)value);
                break;
				 
			case ___FeatureID____qualifiedNameOfType:
				// Decodes the encoded string into the name array, the reverse of the encoding in
				// refGetValue.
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

		// Example: refGetValue("language") finds id 1 and returns getLanguage(), and
		// refGetValue("___deployUnit") finds id 4 and returns get___DeployUnit().
		switch (featureId.intValue()) {
			case ___FeatureID_body:
				   oReturn = getBody();
				break;

			case ___FeatureID_language:
				   oReturn = getLanguage();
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
		// Inherited state first; both attributes follow only when the source implements the
		// TuneabilityExpression interface, and they are read through its getters.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpression) {
			__body = ((com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpression)o).getBody();
			__language = ((com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpression)o).getLanguage();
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

		// The list holds only this object, so the loop removes this object's links once and calls
		// refDelete on nothing else.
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

		// The instance is deleted through its class object only after its links are removed, and
		// the repository flag is cleared afterwards.
		javax.jmi.reflect.RefClass rcl = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);

		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
	}

    public java.util.Map get___AllTextsLanguageDependent(){
        java.util.Map map = new java.util.HashMap();
        // The description is the only language-dependent text of this type.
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
		// Built fresh on each call from the getters, so the entries show current values and unset
		// attributes appear as null.
		java.util.Map map = new java.util.HashMap();
		map.put("body",getBody());
		map.put("language",getLanguage());
		return map;
	}
  	
}
