/*
 * A repository-held model object with four attributes (body, language, type, objectName) and one
 * link to a log Entry. The typed getters and setters check that the repository connection is open,
 * ignore writes while the object is read-only, and mark the object changed. The reflective
 * refGetValue and refSetValue turn a feature name into an id through a static map built on first
 * use, then reach the same fields. The message link has no field of its own: it lives in the
 * repository's association container. Every constructor runs ___init to set the type metadata.
 * ___clone and ___copy carry over the attribute values, and refDelete removes links and takes the
 * instance off its class proxy.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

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

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;

@SuppressWarnings({"unchecked", "unused", "hiding"})
public  class ReuseDataElementMappingExpression
extends RefObject
implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpression {

  // GeneratorVersion: 2.4.0

    // SerialVersionUID: 1045319848
    final static long serialVersionUID = 1045319848L;

  /** constructor */
  public ReuseDataElementMappingExpression()
  {
    super();
    ___init();
  }

  /** constructor */
  public ReuseDataElementMappingExpression(IRepository repos)
  {
    super(repos);
    ___init();
  }

  
  /**
   * Field body of Attribute body
   */
  protected String
      __body = null;
  
  /**
   * Attribute body
   * --ATTRIBUTE-CODE-- Attribute
   * @return attribute body.
   */
  public String getBody () { 
    // The open-connection check runs before the field is read, so a closed connection fails here
    // and no stale value comes back.
    assertConnectionOpen ("___createInstance(...)");
    
    return __body;
  }

  /**
   * set method for body
   * --SETBODY-- Attribute
   * @param newValue can be [null].
   */
  public void setBody(String newValue) {
    assertConnectionOpen ("___createInstance(...)");
    // A read-only object drops the write without any error. The field, the state and the
    // changed-name list all stay as they were, so the caller cannot tell the value was ignored.
    if (StateEnum.STATE_READ_ONLY.equals(get___State ()))
      return;
    
    __body = newValue;
    // Two steps follow a successful write: the state is set to changed, and the attribute name is
    // added to the base class's list of changed attribute names.
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("body");
  }
  
  /**
   * Field language of Attribute language
   */
  protected String
      __language = null;
  
  /**
   * Field type of Attribute type
   */
  protected TlogoKind
      __type;
  
  /**
   * Attribute language
   * --ATTRIBUTE-CODE-- Attribute
   * @return attribute language.
   */
  public String getLanguage () { 
    assertConnectionOpen ("___createInstance(...)");
    
    return __language;
  }

  /**
   * set method for language
   * --SETLANGUAGE-- Attribute
   * @param newValue can be [null].
   */
  public void setLanguage(String newValue) {
    assertConnectionOpen ("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State ()))
      return;
    
    __language = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("language");
  }
  
  /**
   * Attribute type
   * --ATTRIBUTE-CODE-- Attribute
   * @return attribute type.
   */
  public TlogoKind getType () { 
    assertConnectionOpen ("___createInstance(...)");
    
    return __type;
  }

  /**
   * set method for type
   * --SETTYPE-- Attribute
   * @param newValue can be [null].
   */
  public void setType(TlogoKind newValue) {
    assertConnectionOpen ("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State ()))
      return;
    
    __type = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("type");
  }

  /**
   * Get method for type.
   * --GetATTRIBUTE-CODE-- Attribute enum type.
   * @return attribute type.
   */
  public String get__type() { 
    // Converts the enum to its string form. A null type gives null.
    if (__type == null) return null;
    return __type.toString();
  }
  
  /**
   * Set method for enum type.
   * --SetATTRIBUTE-CODE-- Attribute enum type.
   * @param value can be [null].
   */
  public void set__type(String value) {
    // Unlike setType, this writes the field directly, with no connection check, no read-only check
    // and no change tracking.
    __type = TlogoKindEnum.forName(value);
  }
  
  /**
   * Field objectName of Attribute objectName
   */
  protected String
      __objectName = null;
  
  /**
   * Attribute objectName
   * --ATTRIBUTE-CODE-- Attribute
   * @return attribute objectName.
   */
  public String getObjectName () { 
    assertConnectionOpen ("___createInstance(...)");
    
    return __objectName;
  }

  /**
   * set method for objectName
   * --SETOBJECTNAME-- Attribute
   * @param newValue can be [null].
   */
  public void setObjectName(String newValue) {
    assertConnectionOpen ("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State ()))
      return;
    
    __objectName = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectName");
  }
  
  /**
   * Getter of many-to-one Association message
   *
   * --ASSOCIATIONGETTER-CODE-- many-to-one
   * @return message
   */
  public Entry getMessage () {
    assertConnectionOpen ("getMessage");
     // Queries the second end of the association with this object and returns the first match. It
     // returns null when the list is null or empty.
     List l = get___Repository().getAssociationsContainer().querySecondEnd ("16F6FFFF-1E61-49E7-2486-C2C845B8", this);
    Object o = null;
    if ((l != null) && (l.size() > 0))
      o = l.iterator().next (); 
    return (Entry)  o;
  }
  
  /**
   * Setter of many-to-one Association message
   *
   * --ASSOCIATIONSETTER-CODE-- many-to-one
   * @param newValue the message
   */
  public void setMessage (Entry newValue) {
    assertConnectionOpen ("setMessage");
    if (StateEnum.STATE_READ_ONLY.equals(get___State ()))
      return;
    
      // Adds a link between newValue and this object in the association container. Unlike the
      // attribute setters, it neither changes the state nor records a changed name.
      get___Repository().getAssociationsContainer().refAddLink ("16F6FFFF-1E61-49E7-2486-C2C845B8", newValue, this);
  }
  
  /**
   * Operations lookupReuse()
   * ------------------------------------------------------------------------
   * Not implemented here; always returns null.
   * 
   * @param task ModelTransformationTask
   * @param log Namespace
   * @param liType List
   * @param context Context
   * @return null
   */
  public ModelElement lookupReuse(ModelTransformationTask task, Namespace log, List liType, Context context)  {
    assertConnectionOpen ("lookupReuse");
    // None of the four arguments is read.
    ModelElement me = null;

	return me;
  }


  /**
   * --MANDATORY-CONSTRUCTOR-CODE--
   */
  public ReuseDataElementMappingExpression(IRepository repos,
                            String body,
                            String language,
                            TlogoKind type,
                            String objectName) {
    // Fields are assigned directly, so none of the setters' read-only checks, state changes or
    // changed-name entries take place. If type is itself an MMR instance, it is made a composite
    // child of this object.
    super(repos);
    ___init();

    __body = body;
    __language = language;
    __type = type;
    if (type instanceof IMMRInstance)
      ((IMMRInstance) type).set___ImmediateComposite(this);
    __objectName = objectName;
  }
  
  

  private void ___init()
  {
    // Fills the base-class metadata with this type's qualified name, its package path and the
    // meta-object id. Each constructor calls this right after super.
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]  {"Sobi", "ModelFactory", "DataSource", "Expressions", "ReuseDataElementMappingExpression"};
    ___mofIdMetaObject = "F44E934B-6231-460A-267C-920E0F56";
    ___qualifiedNameImmediatePackage = new String[]  {"Sobi", "ModelFactory", "DataSource", "Expressions"};
  }


  /**
   * clone
   */
  public IMMRInstance ___clone()
  {
    IMMRInstance mmRInstance;
	 // The new instance lives in the same repository and takes over the same MMR id. ___copy then
	 // copies the base state and the four attributes. The message link is not copied, because it
	 // is held in the association container, not in a field.
	 mmRInstance = new com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl.ReuseDataElementMappingExpression(this.get___Repository());
    mmRInstance.setMmrId(getMmrId());
    mmRInstance.___copy(this);
    return mmRInstance;
  }

  // helper method for JMI / ConstraintsViolations

  
  /**
   * ThrowsConstraintsViolation
   */
  public boolean throwsConstraintViolations(){
    // Always returns true.
    return true;
    
  }
    
  /**
   * ___MofIdMetaObject
   */
  public void set___MofIdMetaObject(String mofIdMetaObject){
    // The argument is ignored, so the meta-object id set by ___init cannot be changed this way.
    return;
    
  }

  // feature id for objects of this type
  private static transient Map ___mapFeatureId = null;
  // These ids are the switch keys in refSetValue and refGetValue. Ids 0 to 3 are attributes, 4 is
  // the association and 5 to 7 are base-class features. They must stay distinct and match the
  // entries in initFeatureConstants.
  public static final int ___FeatureID_body =  0;
  public static final int ___FeatureID_language =  1;
  public static final int ___FeatureID_type =  2;
  public static final int ___FeatureID_objectName =  3;
  public static final int ___FeatureID_message =  4;
  public static final int ___FeatureID____description =  5;
  public static final int ___FeatureID____qualifiedNameOfType =  6;
  public static final int ___FeatureID____deployUnit =  7;

  /**
   * Initialise feature constants.
   */
  public void initFeatureConstants() {
    // The map is built only when it is still null. It is static, so every instance of this class
    // shares it, and both reflective methods call this before looking up a name.
    if(___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("body",  new Integer( ___FeatureID_body ));
      ___mapFeatureId.put("language",  new Integer( ___FeatureID_language ));
      ___mapFeatureId.put("type",  new Integer( ___FeatureID_type ));
      ___mapFeatureId.put("objectName",  new Integer( ___FeatureID_objectName ));
      ___mapFeatureId.put("message",  new Integer( ___FeatureID_message ));
      ___mapFeatureId.put("___description",  new Integer( ___FeatureID____description ));
      ___mapFeatureId.put("___qualifiedNameOfType",  new Integer( ___FeatureID____qualifiedNameOfType ));
      ___mapFeatureId.put("___deployUnit",  new Integer( ___FeatureID____deployUnit ));
    }
  }

  /**
   * refSetValue
   */
  public void refSetValue(String featureName, Object value)
  {
    assertConnectionOpen("refSetValue(...)");

    // simple checks
    if (featureName == null)
      throw new InvalidNameException(featureName);

    // A name missing from the map throws InvalidCallException. For example, "body" maps to 0,
    // while "Body" is not found.
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName, null, "refSetValue()");

    switch(featureId.intValue()) {
case ___FeatureID_body:
// The getter call is only there for its open-connection check. The field is then written directly,
// so unlike setBody there is no read-only check and no changed-name entry, although the state is
// still set to changed. A value that is not a String throws ClassCastException.
getBody();__body=(String) value;set___State(StateEnum.STATE_CHANGED);
      break;

case ___FeatureID_language:
getLanguage();__language=(String) value;set___State(StateEnum.STATE_CHANGED);
      break;

case ___FeatureID_type:
// As in the mandatory constructor, a value that is an MMR instance is made a composite child of
// this object.
getType();__type=(TlogoKind) value;if(value instanceof IMMRInstance) ((IMMRInstance) value).set___ImmediateComposite(this); set___State(StateEnum.STATE_CHANGED);
      break;

case ___FeatureID_objectName:
getObjectName();__objectName=(String) value;set___State(StateEnum.STATE_CHANGED);
      break;
      
      case ___FeatureID_message:
        // Unlike the attribute cases, this goes through setMessage, so the read-only check applies
        // to the link.
        setMessage((Entry) value);
        break;

    case ___FeatureID____description:
      set___Description((String) value);
      break;

    case ___FeatureID____qualifiedNameOfType:
      // The qualified name arrives as one encoded string and is decoded into its array form.
      // refGetValue encodes it back the same way.
      set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
      break;

    case ___FeatureID____deployUnit:
      set___DeployUnit((String) value);
      break;

    default:
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }

  }

  /**
   * refGetValue
   */
  public Object refGetValue(String featureName)
  {
    assertConnectionOpen("refGetValue(...)");

    // simple checks
    if (featureName == null)
      throw new InvalidNameException(featureName);

    initFeatureConstants();

    Object oReturn = null;
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName, null, "refGetValue()");

    switch(featureId.intValue()) {
      case ___FeatureID_body:
      // The attribute cases return the field through its getter. The message case queries the
      // association container.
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
      // Returns the qualified name in the same encoded string form that refSetValue accepts.
      oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
      break;

    case ___FeatureID____deployUnit:
      oReturn = get___DeployUnit();
      break;

    default:
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    return oReturn;
  }

  /**
   * refInvokeOperation
   */
  public Object refInvokeOperation(String requestedOperation, List args)
    throws RefException
  {
    // Always returns null after the connection check, whatever the operation name or arguments,
    // including lookupReuse.
    assertConnectionOpen("refInvokeOperation(...)");

    Object oReturn = null;

    return oReturn;
  }

  public void ___copy(IMMRInstance o)
  {
    // Base-class state is copied first. The attributes are then read through the source's getters,
    // so the source's connection must be open. A source that is not of this interface type gets
    // only its base state copied.
    super.___copy(o);

    if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpression) {
      // attributes 
      
      __body = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpression)o).getBody();
      __language = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpression)o).getLanguage();
      // The same TlogoKind reference is stored here, not a copy of it.
      __type = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpression)o).getType();
      __objectName = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpression)o).getObjectName();
      }
  }

  public void refDelete(){
    
    ((Repository)get___Repository()).setRefDeleteRunning(true);
    List list = new ArrayList();
    Iterator i = null;  
    javax.jmi.reflect.RefObject ro = null;
    list.add(this);
    i = list.iterator();
    // loop over all elements 
    while(i.hasNext()){
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null){

        // delete every element other than this one
        if (!ro.equals(this))
          ro.refDelete();
        
        get___Repository().removeAllLinks(ro);
      }
    }
    RefClass rcl = refClass();
    ((IRefClass) rcl).deleteInstance(this);
    
    ((Repository)get___Repository()).setRefDeleteRunning(false);

}

    // The only language-dependent text is the description.
    public Map get___AllTextsLanguageDependent() {
        Map map = new HashMap();
        map.put("___description",get___Descriptions());
        return map;
    }
    public void set___Repository(IRepository repos){
        // If type is an MMR instance, the new repository is passed on to it as well, so the type
        // stays in the same repository as this object.
        super.set___Repository(repos);
        if (__type instanceof IMMRInstance)
            ((IMMRInstance)__type).set___Repository(repos);
    }

    public void clearTransientAttributes() {
        super.clearTransientAttributes();
        // The clearing is passed on to an MMR-instance type, in the same way as the repository.
        if (__type instanceof IMMRInstance)
            ((IMMRInstance)__type).clearTransientAttributes();
    }

    /**
     * get the attribute values
     * @return map (featureName, featureValue)
     */
    public Map get___AttributesValues(){
        // Contains the four attributes, read through their getters. The message association is
        // left out.
        Map map = new HashMap();
        map.put("body",getBody());
        map.put("language",getLanguage());
        map.put("type",getType());
        map.put("objectName",getObjectName());
        return map;
    }


    protected void ___getFieldsTransient (Set transientFields) {
        // Adds message, type and lookupReuse to the transient names collected by the base class.
        super.___getFieldsTransient(transientFields);
            transientFields.add ("message");
            transientFields.add ("type");
            transientFields.add ("lookupReuse");
    }
}
