package com.sap.ip.bi.sobi.transformation.expressions.impl;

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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

/**
 * Instance side of the FeatureOneToOneExpression metaclass. It holds four String attributes (body,
 * language, name, logEntryId), and every public accessor first asserts that the connection is
 * open.
 */
public class FeatureOneToOneExpression
  extends RefObject
  implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression {

  static final long serialVersionUID = 502025491L;

  public FeatureOneToOneExpression() {
    ___init();
  }

  /**
   * Creates a new instance within the specified repository.
   * @param repository The specified repository.
   */
  public FeatureOneToOneExpression(IRepository repository) {

    // Create a new transient instance of the given metamodel element within the given repository 
    super(repository);

    ___init();
  }

  /**
   * Stays null until it is set through setBody, the four-argument constructor, refSetValue or
   * ___copy.
   */
  protected String __body = null;

  public String getBody() {

    // The label passed here is used as is and does not name this method.
    assertConnectionOpen("___createInstance(...)");

    return __body;
  }

  public void setBody(
    String newValue) {

    // If the connection is closed, this throws before the read-only check, so the value is never
    // stored.
    assertConnectionOpen("___createInstance(...)");

    // Leave without changing any data, if read-only connection is used.
   
    if(StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;

    // The value is stored before the state changes. Null is accepted and stored as given.
    __body = newValue;

    // Marking the object CHANGED and recording "body" is what makes the new value count as
    // modified. Assigning __body directly skips both.
    set___State(StateEnum.STATE_CHANGED);
    // Must equal the "body" key used in ___mapFeatureId and in get___AttributesValues.
    add___AttributeNamesChanged("body");
  }

  protected String __language = null;

  public String getLanguage() {

    assertConnectionOpen("___createInstance(...)");

    return __language;
  }

  public void setLanguage(
    String newValue) {

    assertConnectionOpen("___createInstance(...)");

    // Leave without changing any data, if read-only connection is used.
    
    if(StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;

    __language = newValue;

    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("language");
  }

  protected String __name = null;

  public String getName() {

    assertConnectionOpen("___createInstance(...)");

    return __name;
  }

  public void setName(
    String newValue) {

    assertConnectionOpen("___createInstance(...)");

    // Leave without changing any data, if read-only connection is used.
    
    if(StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;

    __name = newValue;

    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
  }

  /**
   * Returns __name directly, without the connection check that getName performs.
   */
  protected String get___NameMetamodelSpecific() {

    return __name;
  }

  protected String __logEntryId = null;

  public String getLogEntryId() {

    assertConnectionOpen("___createInstance(...)");

    return __logEntryId;
  }

  public void setLogEntryId(
    String newValue) {

    assertConnectionOpen("___createInstance(...)");

    // Leave without changing any data, if read-only connection is used.
    
    if(StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;

    __logEntryId = newValue;

    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("logEntryId");
  }

  /**
   * The fields are assigned directly after ___init, so the new object is not marked CHANGED and no
   * attribute names are recorded.
   */
  public FeatureOneToOneExpression(IRepository repository, String body_, String language_, String name_, String logEntryId_) {

    // Create a new transient instance of the given metamodel element within the given repository 
    super(repository);

    // Must run before the field assignments. ___init only sets type metadata, so it does not clear
    // them.
    ___init();

    // Order of attribute values : body, language, name, logEntryId 
    __body = body_;
    __language = language_;
    __name = name_;
    __logEntryId = logEntryId_;
  }

  /**
   * Fixes the type metadata for this metaobject. set___MofIdMetaObject ignores later ids, so the
   * value set here is the one that stays.
   */
  private void ___init() {

    // Set generator version
    ___generatorVersion = "2.4.0";

    // Set the qualified name of this type
    ___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Expressions", "FeatureOneToOneExpression" };

    // Set the tag value for registration in the MMR
    ___mofIdMetaObject = "13CB7007-23CD-4530-3AC9-E6C3D0E5";

    ___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Expressions" };
  }

  /**
   * Creates a copy of this instance within the same repository.
   */
  public IMMRInstance ___clone() { 

    // The copy lives in the same repository and takes over this object's MMR id before ___copy
    // fills in the attributes.
    IMMRInstance mmri = new FeatureOneToOneExpression(get___Repository());
    mmri.setMmrId(getMmrId());
    // ___copy reads the source through its getters, so this object's connection must be open.
    mmri.___copy(this);
    return mmri;
  }

  /** 
   * Indicates whether the metamodel element of this metaobject throws constraint violations on creation or modification. 
   */
  public boolean throwsConstraintViolations() {

    return true; 
  }

  /** 
   * Ignores the given MOF id of the transient meta object.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
    
    //
    // An initial Mof ID has already been set in ___init().
    //
  }

  // Constants to code the access to features of the UML MetaModel type 'FeatureOneToOneExpression'
  // by reflection.
  private static transient java.util.Map ___mapFeatureId = null;
  /**
   * These ids must equal the Integer values in ___mapFeatureId, because the switches in
   * refSetValue and refGetValue match on them.
   */
  public static final int ___FeatureID_body = 0;
  public static final int ___FeatureID_language = 1;
  public static final int ___FeatureID_name = 2;
  public static final int ___FeatureID_logEntryId = 3;
  /**
   * Ids 4 to 6 cover the description, type name and deploy unit features that the superclass
   * provides.
   */
  public static final int ___FeatureID____description = 4;
  public static final int ___FeatureID____qualifiedNameOfType = 5;
  public static final int ___FeatureID____deployUnit = 6;

  /**
   * This method assigns unique ID for each feature
   */
  public void initFeatureConstants() {

    // The map is static and built once, on the first reflective access by any instance. Later
    // calls reuse it.
    if(___mapFeatureId == null) {

      ___mapFeatureId = new java.util.HashMap();
      ___mapFeatureId.put("body",new java.lang.Integer(___FeatureID_body));
      ___mapFeatureId.put("language",new java.lang.Integer(___FeatureID_language));
      ___mapFeatureId.put("name",new java.lang.Integer(___FeatureID_name));
      ___mapFeatureId.put("logEntryId",new java.lang.Integer(___FeatureID_logEntryId));
      ___mapFeatureId.put("___description",new java.lang.Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType",new java.lang.Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit",new java.lang.Integer(___FeatureID____deployUnit));
    }

  }

  /**
   * Accesses the feature identified by <code>featureName</code>, using
   * <code>value</code> as value for this attribute or end.
   */
  public void refSetValue(String featureName, Object value) {

    assertConnectionOpen("refSetValue(...)");

    // check whether name of feature is valid
    if(featureName == null) {
      throw new InvalidNameException(featureName);
    }

    // The map has to exist before the lookup below. Without this call the first lookup would
    // dereference null.
    initFeatureConstants();

    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);

    // Names that are not in the map, including ones that differ only in case, are rejected here.
    if(featureId == null) {
      throw new InvalidCallException(featureName, null/*this*/,"refSetValue()");
    }

    // depending upon the feature to be set ...
    switch(featureId.intValue()) {
      // handle 'body' (of type 'java.String')
      case ___FeatureID_body:
        // Called only for its connection check; its return value is discarded.
        getBody();
        // Unlike setBody, this path neither consults the read-only state nor records the attribute
        // name. A value that is not a String fails the cast with ClassCastException.
        __body = (String)value;
        // set modified flag
        set___State(StateEnum.STATE_CHANGED);
        break;
      // handle 'language' (of type 'java.String')
      case ___FeatureID_language:
        getLanguage();
        __language = (String)value;
        // set modified flag
        set___State(StateEnum.STATE_CHANGED);
        break;
      // handle 'name' (of type 'java.String')
      case ___FeatureID_name:
        getName();
        __name = (String)value;
        // set modified flag
        set___State(StateEnum.STATE_CHANGED);
        break;
      // handle 'logEntryId' (of type 'java.String')
      case ___FeatureID_logEntryId:
        getLogEntryId();
        __logEntryId = (String)value;
        // set modified flag
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID____description:
        set___Description((java.lang.String) value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The value arrives as one encoded string and is decoded into the name array, which
        // mirrors the encoding in refGetValue.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((java.lang.String) value);
        break;
      default: {
        throw new InvalidCallException(featureName, null/*this*/,"refSetValue()");
      }
    }

  }

  /**
   * Accesses the feature identified by <code>featureName</code>.
   */
  public Object refGetValue(String featureName) {

    assertConnectionOpen("refGetValue(...)");

    // check whether name of feature is valid
    if(featureName == null) {
      throw new InvalidNameException(featureName);
    }

    initFeatureConstants();

    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);

    if(featureId == null) {
      throw new InvalidCallException(featureName, null/*this*/,"refGetValue()");
    }

    Object oReturn = null;

    // depending upon the feature to be read ...
    switch(featureId.intValue()) {
      // handle 'body' (of type 'java.String')
      case ___FeatureID_body:
        oReturn = getBody();
        break;
      // handle 'language' (of type 'java.String')
      case ___FeatureID_language:
        oReturn = getLanguage();
        break;
      // handle 'name' (of type 'java.String')
      case ___FeatureID_name:
        oReturn = getName();
        break;
      // handle 'logEntryId' (of type 'java.String')
      case ___FeatureID_logEntryId:
        oReturn = getLogEntryId();
        break;
      case ___FeatureID____description:
        oReturn = get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        // Encodes the String[] qualified name into one string, so that refSetValue can decode it
        // back again.
        java.lang.String qualifiedNameOfType = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        oReturn = qualifiedNameOfType;
        break;
      case ___FeatureID____deployUnit:
        java.lang.String deployUnit = get___DeployUnit();
        oReturn = deployUnit;
        break;
      default: {
        throw new InvalidCallException(featureName, null/*this*/,"refSetValue()");
      }
    }

    return oReturn;
  }

  /**
   * Invokes the operation identified by <code>operationName</code> using <code>args</code> as arguments.
   */
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException {

    assertConnectionOpen("refInvokeOperation(...)");

    // This type declares no operations. Every name and argument list gets null after the
    // connection check.
    return null;
  }

  @Override
  public void ___copy(IMMRInstance source) {

    super.___copy(source);

    // Only sources that implement the expression interface supply the four attributes. Any other
    // source gets only the superclass copy.
    if(source instanceof com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression) {

      __body = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression)source).getBody();
      __language = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression)source).getLanguage();
      __name = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression)source).getName();
      __logEntryId = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression)source).getLogEntryId();
    }
  }

  /**
   * Before the class-level instance entry is removed, this method removes every link of this
   * object, whatever the association.
   */
  public void refDelete() {

    ((Repository)get___Repository()).setRefDeleteRunning(true);

    // Holds only this object, so the loop below deletes nothing else and only removes its links.
    List list = new ArrayList();
    Iterator iterator = null;
    javax.jmi.reflect.RefObject ro = null;

    // Insert itself into the list of elements to be deleted.
    list.add(this);
  
    // Loop over the list of elements to be deleted
    // and delete them one by one.
    for(iterator = list.iterator(); iterator.hasNext();) {
      
      ro = (javax.jmi.reflect.RefObject) iterator.next();
      
      if(ro != null) {

        // Skip itself; only other elements of the list are deleted here.
        if(!ro.equals(this)) {
          // Other elements would be deleted recursively. This object is deleted through its class
          // further down.
          ro.refDelete();
        }

        // Removes all links from the given object, regardless of the association to which the link belongs.
        get___Repository().removeAllLinks(ro);

      }
    }

    RefClass rcl = refClass();
    IRefClass classMofObj = (IRefClass)rcl;
    // deleteInstance requires refClass() to return an IRefClass implementation. Otherwise the cast
    // above throws.
    classMofObj.deleteInstance(this);

    ((Repository)get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * Only the description varies by language. The four String attributes are not included.
   */
  public Map get___AllTextsLanguageDependent() {

    Map map = new HashMap();
    map.put("___description", get___Descriptions());
    return map;
  }

  @Override
  public void set___Repository(IRepository repository) {

    super.set___Repository(repository);
  }

  @Override
  public void clearTransientAttributes() {

    super.clearTransientAttributes();
  }

  /**
   * The keys match the reflective feature names. Every value is read through its getter, so this
   * needs an open connection.
   */
  public Map get___AttributesValues() {

    Map map = new HashMap();

    map.put("body", getBody());
    map.put("language", getLanguage());
    map.put("name", getName());
    map.put("logEntryId", getLogEntryId());
    return map;
  }
}
