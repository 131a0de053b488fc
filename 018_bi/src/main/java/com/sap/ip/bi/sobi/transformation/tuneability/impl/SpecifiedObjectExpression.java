/*
 * A repository object holding four attributes (body, language, type, objectName) and two links,
 * message and specifiedObject, which live in the repository's association container. The public
 * attribute setters do nothing when the state is read-only; otherwise they store the value, mark
 * the state changed and record the attribute name. The link accessors read or add links under a
 * fixed association id. refSetValue and refGetValue go through a static nine-entry name-to-id map
 * built on first use. The type value is handled as a composite part: its immediate composite,
 * repository and transient clearing follow this object.
 */
package com.sap.ip.bi.sobi.transformation.tuneability.impl;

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

public class SpecifiedObjectExpression
  extends RefObject
  implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression
{
  static final long serialVersionUID = 1716375783L;
  
  public SpecifiedObjectExpression()
  {
    ___init();
  }
  
  public SpecifiedObjectExpression(IRepository repository)
  {
    super(repository);
    ___init();
  }
  
  /**
   * Attribute fields start null; the five-argument constructor fills them without touching the
   * state.
   */
  protected String __body = null;
  
  public String getBody()
  {
    assertConnectionOpen("___createInstance(...)");
    return this.__body;
  }
  
  public void setBody(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    // A write on a read-only object is dropped silently, without an exception.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    this.__body = newValue;
    // The state and the list of changed names are both updated here; the reflective body case in
    // refSetValue updates only the state.
    set___State(StateEnum.STATE_CHANGED);
    
    add___AttributeNamesChanged("body");
  }
  
  protected String __language = null;
  /**
   * Has no initializer, so it is null until set; ___getFieldsTransient lists "type" as transient.
   */
  protected TlogoKind __type;
  
  public String getLanguage()
  {
    assertConnectionOpen("___createInstance(...)");
    return this.__language;
  }
  
  public void setLanguage(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    this.__language = newValue;
    set___State(StateEnum.STATE_CHANGED);
    
    add___AttributeNamesChanged("language");
  }
  
  public TlogoKind getType()
  {
    assertConnectionOpen("___createInstance(...)");
    return this.__type;
  }
  
  public void setType(TlogoKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    this.__type = newValue;
    set___State(StateEnum.STATE_CHANGED);
    
    add___AttributeNamesChanged("type");
  }
  
  /**
   * String form of type: a null type gives null, otherwise the toString of the TlogoKind.
   */
  public String get__type()
  {
    if (this.__type == null) {
      return null;
    }
    return ((Object)this.__type).toString();
  }
  
  public void set__type(String value)
  {
    // Resolves the name through TlogoKindEnum.forName; unlike setType, it skips the read-only
    // check and does not change the state.
    this.__type = TlogoKindEnum.forName(value);
  }
  
  protected String __objectName = null;
  
  public String getObjectName()
  {
    assertConnectionOpen("___createInstance(...)");
    return this.__objectName;
  }
  
  public void setObjectName(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    this.__objectName = newValue;
    set___State(StateEnum.STATE_CHANGED);
    
    add___AttributeNamesChanged("objectName");
  }
  
  public Entry getMessage()
  {
    assertConnectionOpen("getMessage");
    // Asks for the second ends of the message association from this object; only the first element
    // is returned, and a null or empty result gives null.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("16F6FFFF-1E61-49E7-2486-C2C845B8", this);
    Object o = null;
    if ((list != null) && (list.size() > 0)) {
      o = list.iterator().next();
    }
    return (Entry)o;
  }
  
  public void setMessage(Entry newValue)
  {
    assertConnectionOpen("setMessage");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Adds a link with newValue and this object as its ends; unlike the attribute setters, the
    // link setters leave the state and the changed-name list untouched.
    get___Repository().getAssociationsContainer().refAddLink("16F6FFFF-1E61-49E7-2486-C2C845B8", newValue, this);
  }
  
  public ModelElement getSpecifiedObject()
  {
    assertConnectionOpen("getSpecifiedObject");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("34045616-5A0F-4434-2B36-E382378B", this);
    Object o = null;
    if ((list != null) && (list.size() > 0)) {
      o = list.iterator().next();
    }
    return (ModelElement)o;
  }
  
  public void setSpecifiedObject(ModelElement newValue)
  {
    assertConnectionOpen("setSpecifiedObject");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository().getAssociationsContainer().refAddLink("34045616-5A0F-4434-2B36-E382378B", newValue, this);
  }
  
  /**
   * Does no lookup; after the connection check it returns null for any input.
   */
  public ModelElement lookupReuse(ModelTransformationTask task, Namespace log, List liType, Context context)
  {
    assertConnectionOpen("lookupReuse");
    return null;
  }
  
  /**
   * Sets all four attributes directly, with no read-only check and no state change; a type that is
   * also an IMMRInstance gets this object as its immediate composite.
   */
  public SpecifiedObjectExpression(IRepository repository, String body, String language, TlogoKind type, String objectName)
  {
    super(repository);
    ___init();
    this.__body = body;
    this.__language = language;
    this.__type = type;
    if ((type instanceof IMMRInstance)) {
      ((IMMRInstance)type).set___ImmediateComposite(this);
    }
    this.__objectName = objectName;
  }
  
  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    
    ___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Tuneability", "SpecifiedObjectExpression" };
    
    ___mofIdMetaObject = "9460991C-17E2-4DA3-394F-C10F80F8";
    
    ___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Tuneability" };
  }
  
  public IMMRInstance ___clone()
  {
    // The copy is built in the same repository with the same MMR id; ___copy then brings over the
    // inherited state and the four attribute fields.
    IMMRInstance mmri = new SpecifiedObjectExpression(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  
  public boolean throwsConstraintViolations()
  {
    return true;
  }

  /**
   * The setter ignores its argument, so the metaobject id set by ___init stays fixed.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {}
  
  /**
   * Shared by all instances and filled once by initFeatureConstants; it maps the nine feature
   * names to ids 0 to 8.
   */
  private static transient Map ___mapFeatureId = null;
  public static final int ___FeatureID_body = 0;
  public static final int ___FeatureID_language = 1;
  public static final int ___FeatureID_type = 2;
  public static final int ___FeatureID_objectName = 3;
  public static final int ___FeatureID_message = 4;
  public static final int ___FeatureID_specifiedObject = 5;
  public static final int ___FeatureID____description = 6;
  public static final int ___FeatureID____qualifiedNameOfType = 7;
  public static final int ___FeatureID____deployUnit = 8;
  
  public void initFeatureConstants()
  {
    if (___mapFeatureId == null)
    {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("body", new Integer(___FeatureID_body));
      
      ___mapFeatureId.put("language", new Integer(___FeatureID_language));
      
      ___mapFeatureId.put("type", new Integer(___FeatureID_type));
      
      ___mapFeatureId.put("objectName", new Integer(___FeatureID_objectName));
      
      ___mapFeatureId.put("message", new Integer(___FeatureID_message));
      
      ___mapFeatureId.put("specifiedObject", new Integer(___FeatureID_specifiedObject));
      
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }
  
  public void refSetValue(String featureName, Object value)
  {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    switch (featureId.intValue())
    {
    case ___FeatureID_body: 
      // The getter runs only for its connection check and its result is discarded; the field write
      // that follows bypasses the read-only check and the changed-name record that setBody
      // applies.
      getBody();
      this.__body = ((String)value);
      set___State(StateEnum.STATE_CHANGED);
      break;
    case ___FeatureID_language: 
      getLanguage();
      this.__language = ((String)value);
      set___State(StateEnum.STATE_CHANGED);
      break;
    case ___FeatureID_type: 
      getType();
      // A value that is not a TlogoKind fails this cast; a value that is also an IMMRInstance is
      // linked back to this object as its composite, as in the constructor.
      this.__type = ((TlogoKind)value);
      if ((value instanceof IMMRInstance)) {
        ((IMMRInstance)value).set___ImmediateComposite(this);
      }
      set___State(StateEnum.STATE_CHANGED);
      break;
    case ___FeatureID_objectName: 
      getObjectName();
      this.__objectName = ((String)value);
      set___State(StateEnum.STATE_CHANGED);
      break;
    case ___FeatureID_message: 
      // Links go through the public setters, so the read-only check does apply to message and
      // specifiedObject.
      setMessage((Entry)value);
      break;
    case ___FeatureID_specifiedObject: 
      setSpecifiedObject((ModelElement)value);
      break;
    case ___FeatureID____description: 
      set___Description((String)value);
      break;
    case ___FeatureID____qualifiedNameOfType: 
      // The encoded qualified name is decoded into its parts, the reverse of the encoding in
      // refGetValue.
      set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
      
      break;
    case ___FeatureID____deployUnit: 
      set___DeployUnit((String)value);
      break;
    default: 
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }
  
  public Object refGetValue(String featureName)
  {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch (featureId.intValue())
    {
    case ___FeatureID_body: 
      oReturn = getBody();
      break;
    case ___FeatureID_language: 
      oReturn = getLanguage();
      break;
    case ___FeatureID_type: 
      // Returns the TlogoKind object itself, not the string form given by get__type.
      oReturn = getType();
      break;
    case ___FeatureID_objectName: 
      oReturn = getObjectName();
      break;
    case ___FeatureID_message: 
      oReturn = getMessage();
      break;
    case ___FeatureID_specifiedObject: 
      oReturn = getSpecifiedObject();
      break;
    case ___FeatureID____description: 
      oReturn = get___Description();
      break;
    case ___FeatureID____qualifiedNameOfType: 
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
  
  public Object refInvokeOperation(String requestedOperation, List args)
    throws RefException
  {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }
  
  public void ___copy(IMMRInstance o)
  {
    super.___copy(o);
    if ((o instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression))
    {
      // Values are read through the source's getters, so each read checks that connection; the
      // type reference is shared with the source rather than copied. Links are not copied here.
      this.__body = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression)o).getBody();
      
      this.__language = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression)o).getLanguage();
      
      this.__type = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression)o).getType();
      
      this.__objectName = ((com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression)o).getObjectName();
    }
  }
  
  public void refDelete()
  {
    ((Repository)get___Repository()).setRefDeleteRunning(true);
    
    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    list.add(this);
    i = list.iterator();
    // The list holds only this object, so the loop removes this object's links; the equality test
    // keeps it from calling refDelete on itself again.
    while (i.hasNext())
    {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null)
      {
        if (!((Object)ro).equals(this)) {
          ro.refDelete();
        }
        get___Repository().removeAllLinks(ro);
      }
    }
    // After the links are gone, the owning class proxy drops this instance.
    RefClass rcl = refClass();
    ((IRefClass)rcl).deleteInstance(this);
    
    ((Repository)get___Repository()).setRefDeleteRunning(false);
  }
  
  public Map get___AllTextsLanguageDependent()
  {
    Map map = new HashMap();
    
    // The only language-dependent text is the description set, under the key "___description".
    map.put("___description", get___Descriptions());
    return map;
  }
  
  public void set___Repository(IRepository repository)
  {
    super.set___Repository(repository);
    
    // Moves the type with this object when it is an IMMRInstance, so the composite part and its
    // owner share one repository.
    if ((this.__type instanceof IMMRInstance)) {
      ((IMMRInstance)this.__type).set___Repository(repository);
    }
  }
  
  public void clearTransientAttributes()
  {
    super.clearTransientAttributes();
    
    // Transient clearing goes down to the type part the same way.
    if ((this.__type instanceof IMMRInstance)) {
      ((IMMRInstance)this.__type).clearTransientAttributes();
    }
  }
  
  public Map get___AttributesValues()
  {
    // Holds the four attribute values, read through their getters; the links are not included.
    Map map = new HashMap();
    
    map.put("body", getBody());
    
    map.put("language", getLanguage());
    
    map.put("type", getType());
    
    map.put("objectName", getObjectName());
    return map;
  }
  
  protected void ___getFieldsTransient(Set transientFields)
  {
    super.___getFieldsTransient(transientFields);
    
    // Besides the inherited names, message, type, lookupReuse and specifiedObject are reported as
    // transient.
    transientFields.add("message");
    
    transientFields.add("type");
    
    transientFields.add("lookupReuse");
    
    transientFields.add("specifiedObject");
  }
}
