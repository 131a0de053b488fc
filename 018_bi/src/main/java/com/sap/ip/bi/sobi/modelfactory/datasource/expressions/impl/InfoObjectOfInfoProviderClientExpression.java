/*
 * Holds one repository-backed model object with four string attributes: body, language, name and
 * logEntryId. Each accessor first calls assertConnectionOpen. Each public setter does nothing on a
 * read-only instance; otherwise it stores the value, marks the instance changed and records the
 * attribute name. refGetValue and refSetValue reach the same fields by feature name, through a
 * static name-to-id map that is built on first use. ___clone and ___copy duplicate the attribute
 * values. refDelete removes this object's links and then hands the object to its class proxy, with
 * the repository's delete-running flag set for the duration.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InfoObjectOfInfoProviderClientExpression
    extends com.sap.ip.mmr.mof14.generic.RefObject
    implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpression {
  static final long serialVersionUID = 519718438L;

  /**
   * Creates the object without a repository; ___init still sets the type metadata.
   */
  public InfoObjectOfInfoProviderClientExpression() {
    ___init();
  }

  public InfoObjectOfInfoProviderClientExpression(com.sap.ip.mmr.IRepository repository) {
    super(repository);
    ___init();
  }

  protected java.lang.String __body = null;
  public java.lang.String getBody() {
    assertConnectionOpen("___createInstance(...)");
    return __body;
  }
  public void setBody(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // On a read-only instance the write is dropped silently: the field, the state and the
    // changed-name list all stay as they were.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
      return;
    }
    this.__body = newValue;
    // Marks the object changed and adds "body" to its changed attribute names, so a later reader
    // can see which attributes were touched.
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("body");
  }
  protected java.lang.String __language = null;
  public java.lang.String getLanguage() {
    assertConnectionOpen("___createInstance(...)");
    return __language;
  }
  public void setLanguage(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
      return;
    }
    this.__language = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("language");
  }
  protected java.lang.String __name = null;
  public java.lang.String getName() {
    assertConnectionOpen("___createInstance(...)");
    return __name;
  }
  public void setName(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
      return;
    }
    this.__name = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("name");
  }
  /**
   * Returns the raw name field without the connection check that getName performs.
   */
  protected java.lang.String get___NameMetamodelSpecific(){
    return __name;
  }

  protected java.lang.String __logEntryId = null;
  public java.lang.String getLogEntryId() {
    assertConnectionOpen("___createInstance(...)");
    return __logEntryId;
  }
  public void setLogEntryId(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
      return;
    }
    this.__logEntryId = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("logEntryId");
  }
  // not derived here; always returns null
  public java.lang.Object deriveFeatureValue(org.omg.cwm.objectmodel.core.ModelElement source, org.omg.cwm.objectmodel.core.ModelElement target, org.omg.cwm.objectmodel.core.Namespace log, com.sap.ip.bi.sobi.modelfactory.runtime.Context context) {
    assertConnectionOpen("deriveFeatureValue");
    return null;
  }

  /**
   * Assigns the four fields directly instead of through the setters, so the new object is neither
   * marked changed nor given changed attribute names. The constructor itself makes no connection
   * check.
   */
  public InfoObjectOfInfoProviderClientExpression(
    com.sap.ip.mmr.IRepository repository,
    java.lang.String body,
    java.lang.String language,
    java.lang.String name,
    java.lang.String logEntryId
    ){
      super(repository);
      // ___init sets only type metadata, so it may run before the attribute fields are assigned
      // without overwriting them.
      ___init();
      this.__body = body;
      this.__language = language;
      this.__name = name;
      this.__logEntryId = logEntryId;
  }

  /**
   * Sets the type's qualified name, its package path and its meta-object id. The class proxy's
   * ___init sets the same values.
   */
  private void ___init(){
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"Sobi","ModelFactory","DataSource","Expressions","InfoObjectOfInfoProviderClientExpression" };
    ___mofIdMetaObject = "A1F93DEB-896B-4000-28AD-B70AFC96";
    ___qualifiedNameImmediatePackage = new String[]{"Sobi","ModelFactory","DataSource","Expressions" };
  }

  /**
   * The copy is created on the same repository and gets the same MMR id. ___copy then fills in the
   * inherited state and all four attributes.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() {
    com.sap.ip.mmr.IMMRInstance mmri = (com.sap.ip.mmr.IMMRInstance) new com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl.InfoObjectOfInfoProviderClientExpression(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  public boolean throwsConstraintViolations(){
    return true;
  }
  // generic setter method; does nothing
  public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
  }

  // feature meta data
  private static transient java.util.Map ___mapFeatureId = null;
  /**
   * These ids are the switch keys in refSetValue and refGetValue. Each one must match the entry
   * that initFeatureConstants puts in the map for its name.
   */
  public static final int ___FeatureID_body = 0;
  public static final int ___FeatureID_language = 1;
  public static final int ___FeatureID_name = 2;
  public static final int ___FeatureID_logEntryId = 3;
  public static final int ___FeatureID____description = 4;
  public static final int ___FeatureID____qualifiedNameOfType = 5;
  public static final int ___FeatureID____deployUnit = 6;

  /**
   * Fills the static map once, the first time any instance needs reflective access. The map is
   * shared by every instance of this class.
   */
  public void initFeatureConstants(){
    if (___mapFeatureId==null){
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
  Sets the value of the named feature.
  @param featureName the name of the feature
  @param value the new value
  @exception javax.jmi.reflect.InvalidNameException if the name is null
  @exception javax.jmi.reflect.InvalidCallException if the name is not a known feature
 */
  public void refSetValue(java.lang.String featureName, java.lang.Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    initFeatureConstants();
    // A name that is not in the map, for example "Body" with a capital letter, gets null here and
    // leads to InvalidCallException.
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    if (featureId == null){
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    switch (featureId.intValue()){
      case ___FeatureID_body:
        // The value read here is discarded; the call is made for the connection check in getBody.
        // This path does not check for the read-only state and does not record the attribute name,
        // as setBody does.
        getBody();
        // A value that is not a String throws ClassCastException at this cast, before the state is
        // changed.
        __body = (java.lang.String)value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_language:
        getLanguage();
        __language = (java.lang.String)value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_name:
        getName();
        __name = (java.lang.String)value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_logEntryId:
        getLogEntryId();
        __logEntryId = (java.lang.String)value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
       case ___FeatureID____description:
          // The meta features delegate to inherited setters and do not set the changed state
          // themselves.
          this.set___Description((java.lang.String)value);
          break;
      case ___FeatureID____qualifiedNameOfType:
        // The qualified name arrives as one encoded string and is decoded into the name array.
        // refGetValue encodes it back the same way.
        this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
        break;
      case ___FeatureID____deployUnit:
        this.set___DeployUnit((java.lang.String)value);
        break;
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
  }
  /**
  Gets the value of the named feature.
  @param featureName the name of the feature
  @return the value of the feature
  @exception javax.jmi.reflect.InvalidNameException if the name is null
  @exception javax.jmi.reflect.InvalidCallException if the name is not a known feature
 */
  public java.lang.Object refGetValue(java.lang.String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    if (featureId == null){
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }
    java.lang.Object oReturn = null;
    // Every id in the map has a case here, so the default branch is reached only if the map and
    // the switch disagree.
    switch (featureId.intValue()){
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
        oReturn = this.get___Description();
        break;
       case ___FeatureID____qualifiedNameOfType:
        // Returns the qualified-name array encoded as a single string, matching what refSetValue
        // decodes.
        oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit:
        oReturn = this.get___DeployUnit();
        break;
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    return oReturn;
  }

  /**
  No operations are defined; always returns null.
*/
  public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
    assertConnectionOpen("refInvokeOperation(...)");
     return null;
  }

  /**
   * Copies the inherited state first. The four attributes are copied only if the source implements
   * the expression interface, and they are read through its getters, which assert the source's
   * connection.
   */
  public void ___copy(com.sap.ip.mmr.IMMRInstance o){
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpression){
      this.__body = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpression)o).getBody();
      this.__language = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpression)o).getLanguage();
      this.__name = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpression)o).getName();
      this.__logEntryId = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpression)o).getLogEntryId();
    }
  }

  /**
   * The list starts with this object alone, so the loop only removes this object's links. Any
   * other element would be deleted first and then unlinked. The flag is set to true before the
   * loop and reset to false after deleteInstance.
   */
  public void refDelete(){
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
    // links of the listed objects are removed; listed objects other than this one are deleted
    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    // the object on which the refDelete operation is called is the first element in the list
    list.add(this);
    for (i=list.iterator(); i.hasNext();){
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro!=null){
        // The object itself is skipped so that refDelete does not call itself over and over.
        if (!ro.equals(this)){
          ro.refDelete();
        }
        this.get___Repository().removeAllLinks(ro);
      }
    }
    // then the instance gets deleted
    javax.jmi.reflect.RefClass rcl = refClass();
    ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * Only the descriptions go into the language-dependent texts; body, name and the other
   * attributes are left out.
   */
  public java.util.Map get___AllTextsLanguageDependent() {
    Map map = new java.util.HashMap();
    map.put("___description", get___Descriptions());
    return map;
  }



  public void set___Repository(com.sap.ip.mmr.IRepository repository) {
    super.set___Repository(repository);
  }

  public void clearTransientAttributes(){
    super.clearTransientAttributes();
  }

  /**
   * Each attribute is read through its getter, so building this map needs an open connection.
   */
  public java.util.Map get___AttributesValues(){
    java.util.Map map = new java.util.HashMap();
    map.put("body", getBody());
    map.put("language", getLanguage());
    map.put("name", getName());
    map.put("logEntryId", getLogEntryId());
    return map;
  }

  /**
   * Adds "deriveFeatureValue" to the transient field names that the superclass collects.
   */
  protected void ___getFieldsTransient(java.util.Set transientFields){
    super.___getFieldsTransient(transientFields);
    transientFields.add("deriveFeatureValue");
  }
}
