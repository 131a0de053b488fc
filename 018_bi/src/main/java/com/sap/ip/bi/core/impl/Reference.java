/*
 * Implements a repository-held model object that carries tag, value, name and visibility
 * attributes. It also links to a model element, a stereotype, a namespace and to collections of
 * client dependencies, constraints and importers. Attributes live in fields: each typed setter
 * checks the connection, does nothing in the read-only state, and otherwise marks the object
 * changed and records the attribute name. Links are kept in the repository's associations
 * container, addressed by a fixed ID per association and by which end this object occupies.
 * refGetValue and refSetValue reach every feature by name through the static ___mapFeatureId,
 * which initFeatureConstants builds before the first lookup.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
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
import org.omg.cwm.objectmodel.core.Stereotype;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class Reference extends RefObject implements  Serializable , IMMRInstance , com.sap.ip.bi.core.Reference {

  static final long serialVersionUID = 1078812459; // sign (bit 1): (+); decimal value: 1078812459

  public Reference() {
    super();
    ___init();

  }

  public Reference(IRepository repository) {
    super(repository);
    ___init();
  }

  /**
   * The attribute fields start null; the setters and the full constructor assign them, and ___copy
   * and refSetValue overwrite them directly.
   */
  protected String __tag = null;

  public String getTag() {
    assertConnectionOpen("___createInstance(...)");
    return __tag;
  }

  public void setTag(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // In the read-only state the call returns silently, leaving both the value and the state
    // unchanged.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

    __tag = newValue;
    // Marks the object changed and records which attribute changed; the recorded name matches the
    // feature key used in ___mapFeatureId.
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("tag");

  }

  protected String __value = null;

  public String getValue() {
    assertConnectionOpen("___createInstance(...)");
    return __value;
  }

  public void setValue(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

    __value = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("value");

  }

  protected String __name = null;

  public String getName() {
    assertConnectionOpen("___createInstance(...)");
    return __name;
  }

  public void setName(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

      __name = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("name");

    }

    /**
     * Supplies the name attribute to the base class, reading the field without the connection
     * check that getName makes.
     */
    protected String get___NameMetamodelSpecific() {
      return __name;
    }

  protected VisibilityKind __visibility;

  public VisibilityKind getVisibility() {
    assertConnectionOpen("___createInstance(...)");
    return __visibility;
  }

  public void setVisibility(VisibilityKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

    __visibility = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");

  }

    /**
     * Gives the text form of visibility; a null visibility stays null.
     */
    public String get__visibility()
    {
      if (__visibility == null) return null;
      return __visibility.toString();
    }

    public void set__visibility(String value)
    {
	// Assigns the result of the enum's name lookup directly, without the connection check,
	// read-only check or change tracking that setVisibility applies.
	__visibility = (VisibilityKind) VisibilityKindEnum.forName(value);
    }

  public ModelElement getModelElement() {
    assertConnectionOpen("getModelElement");
    // This object is the second end of this association, so the query returns the model element on
    // the first end. Only the first result is used, and no result gives null.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("2CCD70BC09A4814FB1AB80E764F0EA5B", this);
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (ModelElement) o;
  }

  public void setModelElement(org.omg.cwm.objectmodel.core.ModelElement newValue) {
    assertConnectionOpen("setModelElement");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

      // Links newValue as the first end and this object as the second, the same orientation that
      // getModelElement queries.
      get___Repository().getAssociationsContainer().refAddLink("2CCD70BC09A4814FB1AB80E764F0EA5B", newValue, this);
  }

  public Stereotype getStereotype() {
    assertConnectionOpen("getStereotype");
    // Here this object is the first end, so the stereotype sits on the second end; setStereotype
    // passes its arguments in the same order.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("7FC3A088A0784F3B49D37268D74C1C2F", this);
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (Stereotype) o;
  }

  public void setStereotype(org.omg.cwm.objectmodel.core.Stereotype newValue) {
    assertConnectionOpen("setStereotype");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

      get___Repository().getAssociationsContainer().refAddLink("7FC3A088A0784F3B49D37268D74C1C2F", this, newValue);
  }

  public Collection getClientDependency() {
    assertConnectionOpen("getClientDependency");
    
    
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
    // In the read-only state the list is wrapped in UnmodifiableList; otherwise the container's
    // list is returned as it is, and refSetValue adds to it with addAll.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
      
    return list;
  }

  public Collection getConstraint() {
    assertConnectionOpen("getConstraint");
    
    
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
    // Same read-only wrapping as getClientDependency, applied to the constraint association.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
      
    return list;
  }

  public Collection getImporter() {
    assertConnectionOpen("getImporter");
    
    
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
    // Same read-only wrapping as getClientDependency, applied to the importer association.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
      
    return list;
  }

  public Namespace getNamespace() {
    assertConnectionOpen("getNamespace");
    // This object is the first end; the first linked namespace is returned, or null when there is
    // none.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (Namespace) o;
  }

  public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
    assertConnectionOpen("setNamespace");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

      get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }


/**
 * Assigns the attributes straight to the fields, so the new object is not marked changed. A
 * visibility that is an IMMRInstance is given this object as its immediate composite, the same
 * step refSetValue takes.
 */
public Reference(
    IRepository repository,
    java.lang.String tag,
    java.lang.String value,
    java.lang.String name,
    VisibilityKind visibility
    ) {
  super(repository);
  ___init();
  this.__tag = tag;
  this.__value = value;
  this.__name = name;
  this.__visibility = visibility;

  // handle components here


  if (visibility instanceof IMMRInstance)
  {
    ((IMMRInstance) visibility).set___ImmediateComposite(this);
  }

}


  /**
   * Sets the type metadata; set___MofIdMetaObject ignores its argument, so this ID stays fixed
   * afterwards.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] {"bi",
"core",
"Reference"};
    ___mofIdMetaObject = "B96EB3F6-352F-4A86-053A-A7F0C1B6";
    ___qualifiedNameImmediatePackage = new String[] {"bi",
"core"};
  }

  /**
   * Builds a new instance in the same repository with the same MMR id, then ___copy brings over
   * the base state and the four attributes.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new Reference(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * Returning true means that when this object is a link end checked by a refAddLink closure rule,
   * a link to an object in another outermost package is rejected.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  public void set___MofIdMetaObject(String mofIdMetaObject) {
    return;
  }



/**
 * Builds the shared name-to-ID map on first use. Every feature name accepted by refGetValue and
 * refSetValue must appear here, with an ID that matches a case in both switches.
 */
public void initFeatureConstants() {
  if (___mapFeatureId == null) {
    ___mapFeatureId = new HashMap();
    ___mapFeatureId.put("tag", new java.lang.Integer(___FeatureID_tag));
    ___mapFeatureId.put("value", new java.lang.Integer(___FeatureID_value));
    ___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
    ___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
    ___mapFeatureId.put("modelElement", new java.lang.Integer(___FeatureID_modelElement));
    ___mapFeatureId.put("stereotype", new java.lang.Integer(___FeatureID_stereotype));
    ___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
    ___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
    ___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
    ___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
    ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
    ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
    ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
  }
}

/**
 * The map is static, so it is built once per class and is not serialized.
 */
private static transient Map ___mapFeatureId = null;
/**
 * The IDs run from 0 to 12 in the same order as the map entries and serve as the switch labels, so
 * they must stay distinct.
 */
public static final int ___FeatureID_tag = 0;
public static final int ___FeatureID_value = 1;
public static final int ___FeatureID_name = 2;
public static final int ___FeatureID_visibility = 3;
public static final int ___FeatureID_modelElement = 4;
public static final int ___FeatureID_stereotype = 5;
public static final int ___FeatureID_clientDependency = 6;
public static final int ___FeatureID_constraint = 7;
public static final int ___FeatureID_importer = 8;
public static final int ___FeatureID_namespace = 9;
public static final int ___FeatureID____description = 10;
public static final int ___FeatureID____qualifiedNameOfType = 11;
public static final int ___FeatureID____deployUnit = 12;



public void refSetValue(String featureName, java.lang.Object value) {
assertConnectionOpen("refSetValue(...)");
  // A null name fails with InvalidNameException, and a name missing from the map fails with
  // InvalidCallException.
  if (featureName == null) {
    throw new InvalidNameException(featureName);
  }
  this.initFeatureConstants();
  java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
  if (featureId == null) {
    throw new InvalidCallException(featureName, null, "refSetValue()");
  }

  switch (featureId.intValue()) {
   case ___FeatureID_tag:
   {
    // The getter call runs the connection check. The field is then assigned directly and the state
    // set to changed, without the attribute-name record that setTag makes. A non-String value
    // fails the cast before anything is assigned.
    getTag();
    __tag = (String) value;
       set___State(StateEnum.STATE_CHANGED);
    break;
   }

   case ___FeatureID_value:
   {
    getValue();
    __value = (String) value;
       set___State(StateEnum.STATE_CHANGED);
    break;
   }

   case ___FeatureID_name:
   {
    getName();
      __name = (String) value;
      set___State(StateEnum.STATE_CHANGED);
    break;
    }

   case ___FeatureID_visibility:
   {
    getVisibility();
    __visibility = (VisibilityKind) value;


    // As in the full constructor, a visibility that is an IMMRInstance gets this object as its
    // composite.
    if (value instanceof IMMRInstance)
    {
      ((IMMRInstance) value).set___ImmediateComposite(this);
    }

       set___State(StateEnum.STATE_CHANGED);
    break;
   }
   case ___FeatureID_modelElement:
    // Association features go through the typed setters, so the read-only check there applies.
    setModelElement((ModelElement) value);
    break;
   case ___FeatureID_stereotype:
    setStereotype((Stereotype) value);
    break;
   case ___FeatureID_clientDependency:
    // Collection features are added to the list the getter returns rather than replacing it, so
    // existing links are kept.
    getClientDependency().addAll((Collection) value);
    break;
   case ___FeatureID_constraint:
    getConstraint().addAll((Collection) value);
    break;
   case ___FeatureID_importer:
    getImporter().addAll((Collection) value);
    break;
   case ___FeatureID_namespace:
    setNamespace((Namespace) value);
    break;
   case ___FeatureID____description:
    set___Description((String) value);
    break;
   case ___FeatureID____qualifiedNameOfType:
    // The value is a single encoded string that is split back into the name array; refGetValue
    // returns the matching encoded form.
    set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
    break;
   case ___FeatureID____deployUnit:
    set___DeployUnit((String) value);
    break;

  default:
    throw new InvalidCallException(featureName, null, "refSetValue()");
  }

}

public java.lang.Object refGetValue(String featureName) {
assertConnectionOpen("refGetValue(...)");
  // Uses the same name checks as refSetValue. Every case reads through a getter, so association
  // features are fetched from the container at call time.
  if (featureName == null) {
    throw new InvalidNameException(featureName);
  }
  this.initFeatureConstants();
  java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
  if (featureId == null) {
    throw new InvalidCallException(featureName, null, "refGetValue()");
  }
  java.lang.Object oReturn = null;
  switch (featureId.intValue()) {
   case ___FeatureID_tag:
    oReturn = getTag();
    break;

   case ___FeatureID_value:
    oReturn = getValue();
    break;

   case ___FeatureID_name:
    oReturn = getName();
    break;

   case ___FeatureID_visibility:
    oReturn = getVisibility();
    break;

   case ___FeatureID_modelElement:
    oReturn = getModelElement();
    break;

   case ___FeatureID_stereotype:
    oReturn = getStereotype();
    break;

   case ___FeatureID_clientDependency:
    oReturn = getClientDependency();
    break;

   case ___FeatureID_constraint:
    oReturn = getConstraint();
    break;

   case ___FeatureID_importer:
    oReturn = getImporter();
    break;

   case ___FeatureID_namespace:
    oReturn = getNamespace();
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

  public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException {
// Checks the connection, then returns null for any operation name and argument list.
assertConnectionOpen("refInvokeOperation(...)");

    return null;
  }

  public void ___copy(IMMRInstance o) {
     // After the base copy, the attributes are read through o's getters, so o needs an open
     // connection. An o that is not a Reference contributes only its base state.
     super.___copy(o);
    if (o instanceof com.sap.ip.bi.core.Reference)
    {
      this.__tag = ((com.sap.ip.bi.core.Reference)o).getTag();
      this.__value = ((com.sap.ip.bi.core.Reference)o).getValue();
      this.__name = ((com.sap.ip.bi.core.Reference)o).getName();
      this.__visibility = ((com.sap.ip.bi.core.Reference)o).getVisibility();
    }
  }

  public void refDelete() {
    ((Repository) get___Repository()).setRefDeleteRunning(true);
    // The repository's delete-running flag stays set for the whole deletion. The list holds only
    // this object, so the loop skips the recursive refDelete for it and only removes its links,
    // after which the instance is removed from its class.
    List list = new ArrayList ();

    list.add(this);
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;

    i = list.iterator();

    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        if (!ro.equals(this))
        ro.refDelete();
        get___Repository().removeAllLinks(ro);
      }
    }

    RefClass rcl = refClass();
    ((IRefClass) rcl).deleteInstance(this);

    ((Repository) get___Repository() ).setRefDeleteRunning(false);
  }
  

  /**
   * Only the description texts are language dependent for this type, returned under the key
   * ___description.
   */
  public Map get___AllTextsLanguageDependent() {
    Map map = new HashMap();

    map.put("___description", get___Descriptions());

    return map;
  }

  public void set___Repository(IRepository repository) {
    super.set___Repository(repository);
    // A visibility that is an IMMRInstance is kept in the same repository as the object that holds
    // it.
    if (__visibility instanceof IMMRInstance) ((IMMRInstance) __visibility).set___Repository(repository);
  }

  public void clearTransientAttributes() {
    super.clearTransientAttributes();
    // Clears a visibility that is an IMMRInstance together with this object, matching
    // set___Repository.
    if (__visibility instanceof IMMRInstance) ((IMMRInstance) __visibility).clearTransientAttributes();
  }





  /**
   * Reads through the getters, so it requires an open connection; association features are not
   * included.
   */
  public Map get___AttributesValues() {
    Map map = new HashMap();
    map.put("tag", getTag());
    map.put("value", getValue());
    map.put("name", getName());
    map.put("visibility", getVisibility());
    return map;
  }

  /**
   * Adds the association feature names and visibility to the inherited set; tag, value and name
   * are not listed.
   */
  protected void ___getFieldsTransient(Set transientFields) {
    super.___getFieldsTransient(transientFields);
    transientFields.add("modelElement");
    transientFields.add("stereotype");
    transientFields.add("visibility");
    transientFields.add("clientDependency");
    transientFields.add("constraint");
    transientFields.add("importer");
    transientFields.add("namespace");
  }

}
