/*
 * Holds four string attributes (body, language, name, logEntryId) of one repository object and
 * offers two ways to reach them: typed getters and setters, and name-based
 * refGetValue/refSetValue. The name-based path turns a feature name into an integer ID through a
 * static map that is built lazily and shared by all instances, then switches on that ID. The last
 * three IDs go to description, qualified type name and deploy unit accessors held by the base
 * class. ___clone and ___copy carry the attribute values into another instance, and refDelete
 * removes the object's links before its class proxy deletes it.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

/**
 * This expression marks a feature to be a <code>FeatureDependencySupplier</code> for a feature dependency.
 */
public class FeatureDependencySupplierExpression extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpression {

  static final long serialVersionUID = -163105243L;

  /**
   * Default constructor is nessessary to create an instance not connected to a repository
   */
  public FeatureDependencySupplierExpression() {
    super();
    // ___init stamps the type's qualified name, package path and meta-object id, so every instance
    // carries them whichever constructor built it.
    ___init();
  }

  /**
   * Creates an instance associated with repository
   */
  public FeatureDependencySupplierExpression(com.sap.ip.mmr.IRepository repository) {
    super(repository);
    ___init();
  }



  /**
   * Starts null and changes only through setBody, refSetValue, the five-argument constructor or
   * ___copy.
   */
  protected String __body = null;


  public String getBody() {
    // Each typed accessor first asserts that the repository connection is open, before it touches
    // the field.
    assertConnectionOpen("___createInstance(...)");
    return __body;
  }


  public void setBody(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // A write to a read-only object is dropped without an error, and the field, the state and the
    // list of changed names are all left as they were.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;

    __body = newValue;
    // Marking the object changed and recording "body" in the base class's list of changed
    // attribute names is what separates a real edit from the initial values.
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("body");
  }




  protected String __language = null;


  public String getLanguage() {
    assertConnectionOpen("___createInstance(...)");
    return __language;
  }


  public void setLanguage(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;

    __language = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("language");
  }




  protected String __name = null;


  public String getName() {
    assertConnectionOpen("___createInstance(...)");
    return __name;
  }


  public void setName(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
        
    __name = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
  }

  /**
   * Passes the name to the base class for metamodel-specific naming, and reads the field with no
   * connection check.
   */
  protected String get___NameMetamodelSpecific() {
    return __name;
  }



  protected String __logEntryId = null;


  public String getLogEntryId() {
    assertConnectionOpen("___createInstance(...)");
    return __logEntryId;
  }


  public void setLogEntryId(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;

    __logEntryId = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("logEntryId");
  }




  /**
   * Create an instance and set attributes
   */
  public FeatureDependencySupplierExpression(com.sap.ip.mmr.IRepository repository, String body, String language, String name, String logEntryId) {
    super(repository);
    ___init();
    // The fields are set directly, not through the setters, so this constructor neither checks
    // read-only state nor records changed attribute names.
    this.__body = body;
    this.__language = language;
    this.__name = name;
    this.__logEntryId = logEntryId;
  }

  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{ "Sobi", "Transformation", "Expressions", "FeatureDependencySupplierExpression" };
    ___mofIdMetaObject = "9DFDC9D8-E253-4E97-16F5-FE145E7B";
    ___qualifiedNameImmediatePackage = new String[]{ "Sobi", "Transformation", "Expressions" };
  }

  /**
   * Clone the object
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() {
    // The copy is built in the same repository and takes this object's MMR id, and ___copy then
    // fills in the base state and the four attributes.
    com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.sobi.transformation.expressions.impl.FeatureDependencySupplierExpression(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);

    return mmri;
  }

  /**
   * Determine whether attribute modification can generate constraint violation handling call<br>
   */
  public boolean throwsConstraintViolations() {
    return true;
  }
  /**
   * for internal use only
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }


  /** Map featureName to it's int ID */
  private static transient java.util.Map ___mapFeatureId = null;

  /** Feature IDs */
  public static final int ___FeatureID_body = 0;
  /**
   * IDs 0 to 3 are this type's own attributes, and 4 to 6 are base-class features whose names
   * start with three underscores.
   */
  public static final int ___FeatureID_language = 1;
  public static final int ___FeatureID_name = 2;
  public static final int ___FeatureID_logEntryId = 3;
  public static final int ___FeatureID____description = 4;
  public static final int ___FeatureID____qualifiedNameOfType = 5;
  public static final int ___FeatureID____deployUnit = 6;

  
  /**
   * Cache the feature IDs
   */
  public void initFeatureConstants() {
    // The map is built only on the first call, and every later call finds it non-null and does
    // nothing.
    if ( ___mapFeatureId == null ) {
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

  /**
   * Set attribute to passed value.
   */
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    // A null name is rejected before the map lookup, and a name that is not one of the seven keys
    // is rejected just after it.
    if (featureName == null)
      throw new javax.jmi.reflect.InvalidNameException(featureName);

    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if(featureId == null)
      throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");

    switch (featureId.intValue()) {
      case ___FeatureID_body:
        // The getter is called only for its connection assertion, and its result is thrown away.
        // Unlike setBody, this path neither checks the read-only state nor records the attribute
        // name, though it still marks the state changed.
        getBody();
        // The value is cast to String, so passing any other type raises a ClassCastException.
        __body = (String)value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_language:
        getLanguage();
        __language = (String)value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_name:
        getName();
        __name = (String)value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_logEntryId:
        getLogEntryId();
        __logEntryId = (String)value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID____description:
        set___Description((String)value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The qualified name arrives as one encoded string and is decoded into the array form that
        // refGetValue encodes again on the way out.
        set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((String)value);
        break;
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
    }

    
  }

  /**
   * Retrieve current value of attribute.
   */
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
      throw new javax.jmi.reflect.InvalidNameException(featureName);

    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if(featureId == null)
      throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");

    Object oReturn = null;

    // Own attributes are read through their getters, so they keep the connection check; the other
    // three come straight from base-class accessors.
    switch (featureId.intValue()) {
      case ___FeatureID_body:
        oReturn = getBody();
        break;
      case ___FeatureID_language:
        oReturn = getLanguage();
        break;
      case ___FeatureID_name:
        oReturn = getName();
        break;
      case ___FeatureID_logEntryId:
        oReturn = getLogEntryId();
        break;
      case ___FeatureID____description:
        oReturn = get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() );
        break;
      case ___FeatureID____deployUnit:
        oReturn = get___DeployUnit();
        break;
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
    }
    return oReturn;    
  }

  /**
   * Perform operation, if available.
   */
  public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException{
    assertConnectionOpen("refInvokeOperation(...)");
    // This type defines no operations, so any name with any arguments returns null.
    Object oReturn = null;


    return oReturn;  
  }


  /**
   * Copy other instance into this instance
   */
  public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    // Base state is copied first. The four attributes are copied only when the source implements
    // this expression interface, otherwise they keep their current values. They are read through
    // the source's getters, so the source's connection must be open.
    super.___copy(o);

    if(o instanceof com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpression) {
      this.__body = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpression)o).getBody();      
      this.__language = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpression)o).getLanguage();      
      this.__name = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpression)o).getName();      
      this.__logEntryId = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpression)o).getLogEntryId();      
    }
  }


  /** Delete the element in the repository by deleting 'this' and all its dependent objects */
  public void refDelete() {
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
        
    java.util.List list = new java.util.ArrayList();
    java.util.Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
        
    // The list holds only this object, so the loop runs once. The equality check stops this object
    // from calling its own refDelete again, and all of its links are removed.
    list.add(this);
    for(i = list.iterator(); i.hasNext(); ) {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if(ro != null) {
        if( !ro.equals(this) ) {
          ro.refDelete();
        }
        get___Repository().removeAllLinks(ro);
      }
    } 
        
    // Once the links are gone, the class proxy deletes the instance, and the repository's deletion
    // flag is cleared at the end.
    javax.jmi.reflect.RefClass rcl = refClass();
    ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * Get non-static attributes values
   */
  public java.util.Map get___AttributesValues(){
    // Keys match the feature names used by refGetValue, and unset attributes appear with null
    // values, which HashMap allows.
    java.util.Map map = new java.util.HashMap();
    map.put("body", getBody());
    map.put("language", getLanguage());
    map.put("name", getName());
    map.put("logEntryId", getLogEntryId());
    return map;
  }

  /**
   * get translated descriptions
   */
  public java.util.Map get___AllTextsLanguageDependent() {
    java.util.Map map = new java.util.HashMap();
    // The description set is the only language-dependent text this type holds.
    map.put("___description", get___Descriptions());
    return map;
  }
  /**
   * set repository of this instance
   * 
   * @param repository
   */
  public void set___Repository(com.sap.ip.mmr.IRepository repository) {
    super.set___Repository(repository);
  }

  /**
   * clear all transient attributes
   */
  public void clearTransientAttributes() {
    super.clearTransientAttributes();
  }

}
