package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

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

/**
 * Repository-backed instance of the reuse result expression. Typed setters do nothing while the
 * object is read-only. Otherwise they mark it changed and record the attribute name.
 */
public class ReuseModelTransformationResultExpression extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpression {
  static final long serialVersionUID = 66750035L;

  public ReuseModelTransformationResultExpression() {
    this.___init();
  }
  
  public ReuseModelTransformationResultExpression(IRepository rep) {
    super(rep);
    this.___init();
  }
  
  protected    java.lang.String __body = null;
  /**
   * The body of the expression.
   */
    public java.lang.String getBody() {
        // check, if the object has already been deleted
        this.assertConnectionOpen("___createInstance(...)");
        
        return this.__body;
  }

    public void setBody(java.lang.String newValue) {
      // check, if the object has already been deleted
      this.assertConnectionOpen("___createInstance(...)");
      // do nothing if in read only state
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      // The state becomes changed on every accepted call, even when the new value equals the old
      // one.
      this.__body = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("body");
  }
  protected    java.lang.String __language = null;
    public java.lang.String getLanguage() {
        // check, if the object has already been deleted
        this.assertConnectionOpen("___createInstance(...)");
        
        return this.__language;
  }

    public void setLanguage(java.lang.String newValue) {
      // check, if the object has already been deleted
      this.assertConnectionOpen("___createInstance(...)");
      // do nothing if in read only state
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.__language = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("language");
  }
  protected    com.sap.ip.bi.core.TlogoKind __type;
    public com.sap.ip.bi.core.TlogoKind getType() {
        // check, if the object has already been deleted
        this.assertConnectionOpen("___createInstance(...)");
        
        return this.__type;
  }

    public void setType(com.sap.ip.bi.core.TlogoKind newValue) {
      // check, if the object has already been deleted
      this.assertConnectionOpen("___createInstance(...)");
      // do nothing if in read only state
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.__type = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("type");
  }
  /**
   * String form of type. It is null when no type is set, otherwise the enum's toString.
   */
  public java.lang.String get__type() {
    if (this.__type == null)
      return null;
    return this.__type.toString();
  }
  public void set__type(java.lang.String kindOfType) {
    // Restores type from its string form. It skips the connection and read-only checks, and it
    // neither changes the state nor records an attribute name.
    this.__type = com.sap.ip.bi.core.TlogoKindEnum.forName(kindOfType);
  }
  
  
  protected    java.lang.String __objectName = null;
  /**
   * The name of the object to which the result of the reuse is assigned.
   */
    public java.lang.String getObjectName() {
        // check, if the object has already been deleted
        this.assertConnectionOpen("___createInstance(...)");
        
        return this.__objectName;
  }

    public void setObjectName(java.lang.String newValue) {
      // check, if the object has already been deleted
      this.assertConnectionOpen("___createInstance(...)");
      // do nothing if in read only state
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.__objectName = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("objectName");
  }
  /**
   *  reference to the entry
   */
    public com.sap.ip.bi.sobi.transformation.logging.Entry getMessage() {
    	this.assertConnectionOpen("getMessage");
        // The message is held as a link in the repository's association container, not in a field.
        // The first linked Entry is returned, or null when the list is null or empty.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("16F6FFFF-1E61-49E7-2486-C2C845B8", this);
        Object result = null;
        // check, if list of objects is not null and contains at least one object;
        // if both conditions fulfilled, first object will be returned
        if((list != null) && (list.size() > 0)) {
          result = list.iterator().next();
        }
        return (com.sap.ip.bi.sobi.transformation.logging.Entry) result;
    }

  
    public void setMessage(com.sap.ip.bi.sobi.transformation.logging.Entry newValue) {
    	this.assertConnectionOpen("setMessage");
        // do nothing if in read only state
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
           return;
        }
        // Adds a link under the same association id that getMessage queries. The object state is
        // not changed here.
        this.get___Repository().getAssociationsContainer().refAddLink("16F6FFFF-1E61-49E7-2486-C2C845B8", newValue, this);
    }

  
  public org.omg.cwm.objectmodel.core.ModelElement lookupReuse( com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask mft , org.omg.cwm.objectmodel.core.Namespace nsScope , java.util.List liType , com.sap.ip.bi.sobi.modelfactory.runtime.Context ic ) {
    this.assertConnectionOpen("lookupReuse");
    return null ;
  }
  
  /** 
   * Creates a new ReuseModelTransformationResultExpression object. 
   */
public ReuseModelTransformationResultExpression( IRepository rep ,java.lang.String body , java.lang.String language , com.sap.ip.bi.core.TlogoKind type , java.lang.String objectName ) {
  // Fields are assigned directly, so the new object is not marked changed and records no changed
  // attribute names.
  super(rep);
  this.___init();
  this.__body = body;
  this.__language = language;
  // If type is itself an IMMRInstance, it becomes a child of this object, the same as in
  // refSetValue.
  this.__type = type;
  // if the new children is of type IMMRInstance, then we have set the composite
  if (type instanceof IMMRInstance) {
    ((IMMRInstance) type).set___ImmediateComposite(this);
  }
  this.__objectName = objectName;


}

  /**
   * The qualified type name and meta-object id are fixed here. The class proxy's ___init sets the
   * same values, so both must change together.
   */
  private void ___init() {
    this.___generatorVersion = "2.4.0";
    this.___qualifiedNameOfType = new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions", "ReuseModelTransformationResultExpression"};
    this.___mofIdMetaObject = "50F7F88F-70F6-4DE2-084D-AA2422EE";
    this.___qualifiedNameImmediatePackage = new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions"};
  }

  /**
   * Returns a copy of this MMRInstance.
   */
  public IMMRInstance ___clone() {
    // The copy lives in the same repository, carries the same MMR id as this object and takes its
    // attribute values through ___copy.
    IMMRInstance mmri = new ReuseModelTransformationResultExpression(this.get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * Returns true, if methods of refposed and refset raising constraint violations are really throwing exceptions;<br>
   * false: no exceptions will be thrown.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * Ignored; the mofIdMetaObject is fixed in ___init().
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }

  //-------------------------------------------------------------------------

  private static transient Map ___mapFeatureId = null;
  /**
   * These ids are the switch labels in refSetValue and refGetValue and the values in
   * ___mapFeatureId. They must stay unique and match the names registered in initFeatureConstants.
   */
  public static final int ___FeatureID_body = 0;
  public static final int ___FeatureID_language = 1;
  public static final int ___FeatureID_type = 2;
  public static final int ___FeatureID_objectName = 3;
  public static final int ___FeatureID_message = 4;
  public static final int ___FeatureID____description = 5;
  public static final int ___FeatureID____qualifiedNameOfType = 6;
  public static final int ___FeatureID____deployUnit = 7;

  /**
   * Initializes mapFeatureId on first use.
   */
  public void initFeatureConstants() {
    // The map is static, so all instances share it, and it is filled lazily on first reflective
    // access.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap<Object, Object>();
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

  /**
   * Sets the value for the given attribute/reference, raises an exception for operations.
   *
   */
  public void refSetValue(String featureName, Object value) {
    this.assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    this.initFeatureConstants();

    // An unknown name raises InvalidCallException, and so does an operation name such as
    // lookupReuse.
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    switch(featureId.intValue()) {
      case ___FeatureID_body:
        // the getter checks that the connection is still open
        this.getBody();
        // Reflective sets skip the read-only check of the typed setters and record no changed
        // attribute name; only the state becomes changed. A value of the wrong type fails with
        // ClassCastException.
        this.__body = (java.lang.String) value; 
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_language:
        this.getLanguage();
        this.__language = (java.lang.String) value; 
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_type:
        this.getType();
        this.__type = (com.sap.ip.bi.core.TlogoKind) value; 
        // if the new children is of type IMMRInstance, then we have set the composite
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
        }
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_objectName:
        this.getObjectName();
        this.__objectName = (java.lang.String) value; 
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_message:
        // message is routed through setMessage, so it keeps the link handling and the read-only
        // check.
        this.setMessage((com.sap.ip.bi.sobi.transformation.logging.Entry) value); 
        break;
      case ___FeatureID____description:
        this.set___Description((String) value); 
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The qualified name arrives as one encoded string and is split into its parts.
        // refGetValue encodes it the same way.
        this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value)); 
        break;
      case ___FeatureID____deployUnit:
        this.set___DeployUnit((String) value); 
        break;
      default:
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /**
   * Returns the value for the given attribute/reference, raises an exception for operations.
   */
  public Object refGetValue(String featureName) {
    this.assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    this.initFeatureConstants();

    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }

    Object oReturn = null;
    switch(featureId.intValue()) {
      case ___FeatureID_body:
        oReturn = this.getBody(); 
        break;
      case ___FeatureID_language:
        oReturn = this.getLanguage(); 
        break;
      case ___FeatureID_type:
        oReturn = this.getType(); 
        break;
      case ___FeatureID_objectName:
        oReturn = this.getObjectName(); 
        break;
      case ___FeatureID_message:
        oReturn = this.getMessage(); 
        break;
      case ___FeatureID____description:
        oReturn = this.get___Description(); 
        break;
      case ___FeatureID____qualifiedNameOfType:
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType()); 
        break;
      case ___FeatureID____deployUnit:
        oReturn = this.get___DeployUnit(); 
        break;
      default:
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    return oReturn;
  }

  /**
   * Operations are not invoked reflectively; always returns null.
   *
   */
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
  this.assertConnectionOpen("refInvokeOperation(...)");
  return null;
  }

  /**
   * Copies the attribute values of the given instance.
   */
  @Override
  public void ___copy(IMMRInstance o) {
  // Values are read through o's getters, so o's connection must be open. message is not copied
  // here because it is a link, not a field.
  super.___copy(o);
    if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpression) {
      this.__body = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpression)o).getBody();
      this.__language = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpression)o).getLanguage();
      this.__type = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpression)o).getType();
      this.__objectName = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpression)o).getObjectName();
    }
  }

  /**
   * Deletes this object, removes all its links and removes it from its class.
   */
  public void refDelete() {
  	((Repository) this.get___Repository()).setRefDeleteRunning(true);
  	
  List list = new ArrayList();
  Iterator i = null;
  javax.jmi.reflect.RefObject ro = null;
  list.add(this);
  i = list.iterator();
  while (i.hasNext()) {
    ro = (javax.jmi.reflect.RefObject) i.next();
    if (ro != null ) {
      if (!ro.equals(this)) {
        ro.refDelete();
      }
      this.get___Repository().removeAllLinks(ro);
    }
  }
  // Links of this object are removed before it is deleted from its class, so no link is left
  // pointing at the removed instance.
  RefClass rcl = this.refClass();
  ((IRefClass)rcl).deleteInstance(this);
  
  	((Repository) this.get___Repository()).setRefDeleteRunning(false);
  	
}

  /**
   * Returns a map with keys naming a language dependent text attribute and values beeing a Map itself with
   * key=locale and value=string.<br>
   */
  public Map get___AllTextsLanguageDependent() {
    // Only ___description is language dependent here. Its value is the locale-to-text map from
    // get___Descriptions.
    Map map = new HashMap();
    // text strings
    
    map.put("___description", this.get___Descriptions());

    return map;
  }

  /**
   * Also passes the repository on to the type attribute.
   */
  @Override
  public void set___Repository(IRepository rep) {
    super.set___Repository(rep);
    // If type is an IMMRInstance child, it is moved to the same repository as this object.
    if (this.__type instanceof IMMRInstance) {
      ((IMMRInstance)this.__type).set___Repository(rep);
    }
  }

  /**
   * Calls clearTransientAttributes() on all attributes which are of type IMMRInstance.
   */
  @Override
  public void clearTransientAttributes() {
    super.clearTransientAttributes();
    if (this.__type instanceof IMMRInstance) {
      ((IMMRInstance)this.__type).clearTransientAttributes();
    }
    }

  /**
   * Returns a map with keys naming an attribute and values being the attribute's value.
   */
  @Override
  public Map get___AttributesValues() {
    // Only the four plain attributes are included; message is a link and is left out. Null values
    // are kept as null entries.
    Map map = new HashMap();
    map.put("body", this.getBody());
    map.put("language", this.getLanguage());
    map.put("type", this.getType());
    map.put("objectName", this.getObjectName());
    return map;
  }


  /**
   * Adds the names of the transient fields.
   */
  @Override
  protected void ___getFieldsTransient(Set setInOut) {
  super.___getFieldsTransient(setInOut);
      // message, type and lookupReuse are reported as transient. type still has a String form in
      // get__type and set__type.
      setInOut.add("message");
      setInOut.add("type");
      setInOut.add("lookupReuse");
    }
}
