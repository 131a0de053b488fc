/*
 * Holds one expression object with four string attributes (body, language, name, logEntryId)
 * inside a metadata repository. It exposes them both through typed getters and setters and through
 * name-based reflective access. Every accessor first checks that the repository connection is
 * open. The typed setters ignore writes on a read-only object; otherwise they mark the object
 * changed and record which attribute changed. refGetValue and refSetValue map a feature name to an
 * integer id through a lazily built static map and switch on it, which also covers three inherited
 * bookkeeping features.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

public class UuidPropertiesExpression extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable,com.sap.ip.mmr.IMMRInstance,com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpression {
	static final long serialVersionUID = 1374451878;


	/**
	 * Constructor with no parameters.
	 */
	public UuidPropertiesExpression() {
		// Only fills in the type metadata through ___init; all four attributes stay null.
		___init();
	}

	/**
	 * Constructor with Repository as parameter.
	 */
	public UuidPropertiesExpression(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Backing field for the body attribute; null until a constructor, setter, refSetValue or
	 * ___copy assigns it.
	 */
	protected java.lang.String __body = null; 

public java.lang.String getBody() {
	assertConnectionOpen("___createInstance(...)");
	return this.__body; 
}



public void setBody(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	// A write to a read-only object is dropped silently: the value, the state and the changed-name
	// list all stay as they were, and the caller gets no error.
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
		return;
	}
	this.__body = newValue;  
	// Marks the object changed and then adds "body" to the list of altered attribute names, so the
	// change tracking knows which of the four values moved.
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 

				add___AttributeNamesChanged("body");
					}




	protected java.lang.String __language = null; 

public java.lang.String getLanguage() {
	assertConnectionOpen("___createInstance(...)");
	return this.__language; 
}



public void setLanguage(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
		return;
	}
	this.__language = newValue;  
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 

				add___AttributeNamesChanged("language");
					}




	protected java.lang.String __name = null; 

public java.lang.String getName() {
	assertConnectionOpen("___createInstance(...)");
	return this.__name; 
}



public void setName(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
		return;
	}
	this.__name = newValue;  
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 

				add___AttributeNamesChanged("name");
					}


/**
 * Supplies the name attribute to the base class as this type's metamodel-specific name, reading
 * the field directly without the connection check that getName makes.
 */
protected java.lang.String get___NameMetamodelSpecific() { 
	return this.__name; 
}



	protected java.lang.String __logEntryId = null; 

public java.lang.String getLogEntryId() {
	assertConnectionOpen("___createInstance(...)");
	return this.__logEntryId; 
}



public void setLogEntryId(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
		return;
	}
	this.__logEntryId = newValue;  
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 

				add___AttributeNamesChanged("logEntryId");
					}




/**
 * Has no derivation logic: after the connection check it returns null for any source, target, log
 * and context.
 */
public java.lang.Object deriveFeatureValue(org.omg.cwm.objectmodel.core.ModelElement source, org.omg.cwm.objectmodel.core.ModelElement target, org.omg.cwm.objectmodel.core.Namespace log, com.sap.ip.bi.sobi.modelfactory.runtime.Context context){
	assertConnectionOpen("deriveFeatureValue");
	return null;
}





/**
 * Assigns the four fields directly after ___init, so it neither checks read-only state nor records
 * changed attribute names as the setters do.
 */
public UuidPropertiesExpression(
	com.sap.ip.mmr.IRepository repository,
 java.lang.String body , java.lang.String language , java.lang.String name , java.lang.String logEntryId 
) { 
	super(repository);
	___init();

	__body = body;
	__language = language;
	__name = name;
	__logEntryId = logEntryId;
}

/**
 * Sets the inherited type metadata (qualified type path, meta-object id, enclosing package path);
 * every constructor calls it before any attribute is used.
 */
private void ___init() {

				___generatorVersion = "2.4.0";      
        ___qualifiedNameOfType = new java.lang.String[] { "Sobi", "ModelFactory", "DataSource", "Expressions", "UuidPropertiesExpression" };      
        ___mofIdMetaObject = "1018B6FB-481E-4134-2963-8EFC9CE3";      

         
        ___qualifiedNameImmediatePackage = new java.lang.String[]{ "Sobi","ModelFactory","DataSource","Expressions"}; 


	    
}


/**
 * Builds a new instance in the same repository, gives it this object's MMR id, then lets ___copy
 * bring over the base-class state and the four attributes.
 */
public com.sap.ip.mmr.IMMRInstance ___clone() {
  com.sap.ip.mmr.IMMRInstance mmri = new UuidPropertiesExpression(this.get___Repository());
  mmri.setMmrId(this.getMmrId());
  mmri.___copy(this);
  return mmri;

}

public boolean throwsConstraintViolations() {
	return true ;
}

/**
 * Ignores its argument, so the meta-object id set in ___init stays in place.
 */
public void set___MofIdMetaObject(String mofIdMetaObject) { }

/**
 * Static and filled on first use by initFeatureConstants, so all instances share it; ids 0 to 3
 * are this type's attributes and 4 to 6 the inherited features.
 */
private static transient java.util.Map	___mapFeatureId = null;
public static final int ___FeatureID_body = 0;
public static final int ___FeatureID_language = 1;
public static final int ___FeatureID_name = 2;
public static final int ___FeatureID_logEntryId = 3;

public static final int ___FeatureID____description   = 4;
public static final int ___FeatureID____qualifiedNameOfType   = 5;
public static final int ___FeatureID____deployUnit    = 6;



public void initFeatureConstants() {

	// Builds the map only on the first call; later calls find it present and do nothing.
	if( ___mapFeatureId == null){
		___mapFeatureId = new java.util.HashMap();
		___mapFeatureId.put("body", new Integer(___FeatureID_body));
		___mapFeatureId.put("language", new Integer(___FeatureID_language));
		___mapFeatureId.put("name", new Integer(___FeatureID_name));
		___mapFeatureId.put("logEntryId", new Integer(___FeatureID_logEntryId));

		___mapFeatureId.put("___description", new Integer(___FeatureID____description));
		___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
		___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
	}
}

public void refSetValue (String featureName, Object value) {
	 assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
    }

	  // Makes sure the map exists before the lookup; an unknown name such as "Body" (case differs)
	  // finds no id and throws InvalidCallException.
	  initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
    if(featureId ==  null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
	  }

		switch(featureId.intValue()){


				case ___FeatureID_body:
				{
          // The getter is called only for its connection check and its result is discarded. The
          // field is then written directly, so the read-only check and changed-name record of
          // setBody are not applied. A non-String value fails the cast with ClassCastException.
          this.getBody();
          this.__body = (String) value;
          this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);

				break;
				}
				case ___FeatureID_language:
				{
          this.getLanguage();
          this.__language = (String) value;
          this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);

				break;
				}
				case ___FeatureID_name:
				{
          this.getName();
          this.__name = (String) value;
          this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);

				break;
				}
				case ___FeatureID_logEntryId:
				{
          this.getLogEntryId();
          this.__logEntryId = (String) value;
          this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);

				break;
				}


				case ___FeatureID____description:
					this.set___Description((String) value);
					break;
				case ___FeatureID____qualifiedNameOfType:
					// The qualified type name arrives as one encoded string and is decoded into a
					// name array; refGetValue encodes it back with the matching utility call.
					this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
					break;
				case ___FeatureID____deployUnit:
					this.set___DeployUnit((String) value);
					break;
				default:
					throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
}

public Object refGetValue(String featureName) {
	assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }

	initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
    if(featureId ==  null) {
		throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
	}

		java.lang.Object oReturn = null;
		switch(featureId.intValue()){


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
				case ___FeatureID_name:
				{
					oReturn = this.getName();
					break;
				}
				case ___FeatureID_logEntryId:
				{
					oReturn = this.getLogEntryId();
					break;
				}


				case ___FeatureID____description:
					oReturn  = this.get___Description();
					break;
				case ___FeatureID____qualifiedNameOfType:
					oReturn  = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
					break;
				case ___FeatureID____deployUnit:
					oReturn  = this.get___DeployUnit();
					break;
				default:
					throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn; 
}





/**
 * Declares no operations: any operation name and argument list yield null after the connection
 * check.
 */
public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
{
	assertConnectionOpen("refInvokeOperation(...)");
	 	return null;

}

public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
	super.___copy(o);      
	// Copies the four attributes only when the source implements the expression interface; for any
	// other instance only the state taken by super.___copy is copied.
	if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpression) {
		 __body = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpression) o).getBody();
		 __language = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpression) o).getLanguage();
		 __name = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpression) o).getName();
		 __logEntryId = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpression) o).getLogEntryId();		}


 }

public void refDelete(){

	((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);

	java.util.List list = new java.util.ArrayList();
	java.util.Iterator i = null;
	javax.jmi.reflect.RefObject ro = null;

	// The list holds only this instance, so the loop calls refDelete on nothing else and only
	// removes this object's links from the repository.
	list.add(this);
	i = list.iterator();
     
    // delete every collected instance other than this one and remove the links of all of them
    while(i.hasNext()) {
		 ro = (javax.jmi.reflect.RefObject) i.next();
		 if(ro!=null){
		    if(!ro.equals(this))
		        ro.refDelete();
		    get___Repository().removeAllLinks(ro);
	    }
    }

	// After the links are gone, this object is passed to its class proxy's deleteInstance, and
	// then the repository's delete-running flag is cleared.
	javax.jmi.reflect.RefClass rcl = refClass();
    ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);

    ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);		
}

/**
 * Only the description texts are returned as language-dependent; none of the four attributes is
 * included.
 */
public java.util.Map get___AllTextsLanguageDependent() {
	java.util.Map map = new java.util.HashMap();
	map.put("___description", this.get___Descriptions());
	return map;

}

public void set___Repository(com.sap.ip.mmr.IRepository rep) {
	super.set___Repository(rep);
}
public void clearTransientAttributes() {
	
	super.clearTransientAttributes();
}

/**
 * Returns a fresh map of the four attribute values keyed by feature name. Each value is read
 * through its getter, so each read checks the connection, and null values are kept as entries.
 */
public java.util.Map get___AttributesValues() {
	java.util.Map map = new java.util.HashMap();

				map.put("body", getBody());
					map.put("language", getLanguage());
					map.put("name", getName());
					map.put("logEntryId", getLogEntryId());
					return map;  
}

protected void ___getFieldsTransient(java.util.Set transientFields) {
	super.___getFieldsTransient(transientFields);
		// Adds deriveFeatureValue to the transient-field names gathered by the base class.
		transientFields.add("deriveFeatureValue");}
}
