/*
 * Holds one InfoSetTableObject entry in a metadata repository: six attribute values kept in
 * fields, and four kinds of links kept in the repository's association container and looked up by
 * association id on each call. Typed getters and setters check that the connection is open;
 * setters do nothing while the object is read-only, and otherwise mark it changed and record the
 * attribute's name. The reflective refGetValue and refSetValue turn a feature name into a numeric
 * id through a lazily built static map and then dispatch through a switch to the same fields and
 * link queries. Attribute values that are themselves repository instances get this object as their
 * composite when set, and follow it when its repository changes or its transient state is cleared.
 */
package com.sap.ip.bi.relational.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends the generic repository object, which supplies state, repository access, the connection
 * check and change tracking used by every typed accessor below.
 */
public class InfoSetTableObject extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.relational.InfoSetTableObject {
  static final long serialVersionUID = -918808743L;

  /**
   * Both short constructors run ___init after super so the type's qualified name and meta-object
   * id are set before the instance is used.
   */
  public InfoSetTableObject () {
    super();
    ___init ();
  }

  public InfoSetTableObject (com.sap.ip.mmr.IRepository repository) {
    super(repository);
    ___init ();
  }



  protected String __name = null;
  /**
   * Reads the field after checking the connection; the same pattern serves aliasName and textLong,
   * whose getters differ only in the field they return.
   */
  public String getName() {
     assertConnectionOpen("___createInstance(...)");return __name;
  }
  /**
   * A read-only object silently keeps its old value, with no exception. Otherwise the new value,
   * including null, is stored, the state becomes changed and "name" is added to the
   * changed-attribute names; the other typed setters follow the same three steps.
   */
  public void setName(String newValue) {
     assertConnectionOpen("___createInstance(...)");if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) { return; } __name = newValue; set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED); add___AttributeNamesChanged("name");
  }

  /**
   * Returns the raw field without the connection check that getName performs.
   */
  protected String get___NameMetamodelSpecific() {
    return this.__name;
  }

  protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
  public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
     assertConnectionOpen("___createInstance(...)");return __visibility;
  }
  public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
     assertConnectionOpen("___createInstance(...)");if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) { return; } __visibility = newValue; set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED); add___AttributeNamesChanged("visibility");
  }

  /**
   * String form of visibility, null when unset; set__visibility turns such a string back into the
   * enumeration with forName.
   */
  public String get__visibility() {
    if (__visibility == null) { return null; }
    return __visibility.toString();
  }
  /**
   * Writes the field directly, so unlike setVisibility it neither checks the connection or
   * read-only state nor marks the object changed.
   */
  public void set__visibility(String value) {
    __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
  }
  protected String __aliasName = null;
  public String getAliasName() {
     assertConnectionOpen("___createInstance(...)");return __aliasName;
  }
  public void setAliasName(String newValue) {
     assertConnectionOpen("___createInstance(...)");if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) { return; } __aliasName = newValue; set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED); add___AttributeNamesChanged("aliasName");
  }

  protected com.sap.ip.bi.relational.InfoSetTableObjectType __type;
  public com.sap.ip.bi.relational.InfoSetTableObjectType getType() {
     assertConnectionOpen("___createInstance(...)");return __type;
  }
  public void setType(com.sap.ip.bi.relational.InfoSetTableObjectType newValue) {
     assertConnectionOpen("___createInstance(...)");if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) { return; } __type = newValue; set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED); add___AttributeNamesChanged("type");
  }

  /**
   * Same string round trip as get__visibility, here for the table object type; set__type parses
   * back with the type enumeration's forName.
   */
  public String get__type() {
    if (__type == null) { return null; }
    return __type.toString();
  }
  public void set__type(String value) {
    __type = com.sap.ip.bi.relational.InfoSetTableObjectTypeEnum.forName(value);
  }
  protected com.sap.ip.bi.relational.InfoSetJoinType __leftOuterJoin;
  public com.sap.ip.bi.relational.InfoSetJoinType getLeftOuterJoin() {
     assertConnectionOpen("___createInstance(...)");return __leftOuterJoin;
  }
  public void setLeftOuterJoin(com.sap.ip.bi.relational.InfoSetJoinType newValue) {
     assertConnectionOpen("___createInstance(...)");if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) { return; } __leftOuterJoin = newValue; set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED); add___AttributeNamesChanged("leftOuterJoin");
  }

  /**
   * String form of the join kind, converted back by set__leftOuterJoin through the join type
   * enumeration's forName.
   */
  public String get__leftOuterJoin() {
    if (__leftOuterJoin == null) { return null; }
    return __leftOuterJoin.toString();
  }
  public void set__leftOuterJoin(String value) {
    __leftOuterJoin = com.sap.ip.bi.relational.InfoSetJoinTypeEnum.forName(value);
  }
  /**
    * The long text.
    */
  protected String __textLong = null;
  public String getTextLong() {
     assertConnectionOpen("___createInstance(...)");return __textLong;
  }
  public void setTextLong(String newValue) {
     assertConnectionOpen("___createInstance(...)");if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) { return; } __textLong = newValue; set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED); add___AttributeNamesChanged("textLong");
  }

  /**
    * Linked client dependencies; unmodifiable while this object is read-only.
    */
  public java.util.Collection getClientDependency() {
     // The list comes from the association container, with this object as the first end of the
     // association. When the object is writable the list from the query is handed back as is.
     assertConnectionOpen("getClientDependency");  List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this); if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {return new com.sap.ip.mmr.foundation.UnmodifiableList(list); } else { return list; }
  }


  /**
    * Linked constraints; unmodifiable while this object is read-only.
    */
  public java.util.Collection getConstraint() {
     assertConnectionOpen("getConstraint");  List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this); if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {return new com.sap.ip.mmr.foundation.UnmodifiableList(list); } else { return list; }
  }


  /**
    * Linked importers; unmodifiable while this object is read-only.
    */
  public java.util.Collection getImporter() {
     assertConnectionOpen("getImporter");  List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this); if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {return new com.sap.ip.mmr.foundation.UnmodifiableList(list); } else { return list; }
  }


  /**
    * The first linked namespace, or null if there is none.
    */
  public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
     // The result is cast to Namespace, so the association is expected to hold only Namespace
     // instances at its other end.
     assertConnectionOpen("getNamespace");  List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this); Object o = null; if (list != null && list.size() > 0) {o = list.iterator().next();}return (org.omg.cwm.objectmodel.core.Namespace) o;
  }
  /**
   * Adds a link through the association container instead of storing a field, so getNamespace sees
   * the value only through that container.
   */
  public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
     assertConnectionOpen("setNamespace");if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }  get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }

  /**
   * Creates an instance with all attribute values set.
   */
  public InfoSetTableObject(
        com.sap.ip.mmr.IRepository repository,
    String name,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility,
    String aliasName,
    com.sap.ip.bi.relational.InfoSetTableObjectType type,
    com.sap.ip.bi.relational.InfoSetJoinType leftOuterJoin,
    String textLong  ) {
    // Fields are assigned directly here, so the new object is not marked changed and no
    // changed-attribute names are recorded.
    super(repository);
    ___init ();

    this.__name = name;

    this.__visibility = visibility;
    // An attribute value that is itself a repository instance gets this object as its immediate
    // composite; plain values are only stored.
    if (visibility instanceof com.sap.ip.mmr.IMMRInstance) { ((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);}

    this.__aliasName = aliasName;

    this.__type = type;
    if (type instanceof com.sap.ip.mmr.IMMRInstance) { ((com.sap.ip.mmr.IMMRInstance)type).set___ImmediateComposite(this);}

    this.__leftOuterJoin = leftOuterJoin;
    if (leftOuterJoin instanceof com.sap.ip.mmr.IMMRInstance) { ((com.sap.ip.mmr.IMMRInstance)leftOuterJoin).set___ImmediateComposite(this);}

    this.__textLong = textLong;

  }

  /**
   * Sets the metadata that identifies the type: its qualified name as path segments, its
   * meta-object id and the qualified name of its package.
   */
  private void ___init () {


    ___generatorVersion = "2.4.0";
 
    ___qualifiedNameOfType = new String[] {"bi", "relational", "InfoSetTableObject"};
    ___mofIdMetaObject = "8A28E2A4-BD9F-43E1-0B9D-B06B70CD";
    ___qualifiedNameImmediatePackage = new String[] {"bi", "relational"};
  }

  public com.sap.ip.mmr.IMMRInstance ___clone() {

      // The copy lives in the same repository and gets the same id, so it stands for the same
      // repository entity as this object.
      com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.relational.impl.InfoSetTableObject(get___Repository());
      mmri.setMmrId(this.getMmrId());
      // ___copy reads the six attributes through this object's getters, so the connection must be
      // open; links stay in the association container and are not duplicated.
      mmri.___copy(this);
      return mmri;

  }

  

  /**
   * Always reports true for this type.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  public void set___MofIdMetaObject (String mofId) {
    // nothing to do intentionally (mofid stays metamodel specific)
  }

  // attributeConstants
  private static transient Map ___mapFeatureId = null;
  /**
   * Feature ids run from 0 to 12 without gaps: six attributes, four links, then description,
   * qualified type name and deploy unit, in the order the switch statements use.
   */
  public static final int ___FeatureID_name = 0;
  public static final int ___FeatureID_visibility = 1;
  public static final int ___FeatureID_aliasName = 2;
  public static final int ___FeatureID_type = 3;
  public static final int ___FeatureID_leftOuterJoin = 4;
  public static final int ___FeatureID_textLong = 5;
  public static final int ___FeatureID_clientDependency = 6;
  public static final int ___FeatureID_constraint = 7;
  public static final int ___FeatureID_importer = 8;
  public static final int ___FeatureID_namespace = 9;
  public static final int ___FeatureID____description = 10;
  public static final int ___FeatureID____qualifiedNameOfType = 11;
  public static final int ___FeatureID____deployUnit = 12;

  /**
   * Builds the shared name-to-id map on first use; later calls find it non-null and return at
   * once. Each call site invokes this before looking up a name, so the map is never read while
   * still null.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new java.util.HashMap();
      ___mapFeatureId.put("name", new Integer(___FeatureID_name));
      ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
      ___mapFeatureId.put("aliasName", new Integer(___FeatureID_aliasName));
      ___mapFeatureId.put("type", new Integer(___FeatureID_type));
      ___mapFeatureId.put("leftOuterJoin", new Integer(___FeatureID_leftOuterJoin));
      ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
      ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
      ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
      ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
      ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }
  /**
   * Sets a feature given by name. A null name raises InvalidNameException; a name missing from the
   * map raises InvalidCallException.
   */
  public void refSetValue (String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null ) {throw new javax.jmi.reflect.InvalidNameException(featureName);}
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId != null) {
      switch (featureId.intValue()) {
        case ___FeatureID_name:
          // The getter is called only for its connection check; its result is discarded. The field
          // is then written directly, so the read-only check and attribute-name tracking of
          // setName are not applied here.
          getName();
          __name = (String) value;
          set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
          break;
        case ___FeatureID_visibility:
          getVisibility();
          __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
          // Same composite hookup as in the full constructor, so values set by name end up owned
          // like those passed at construction.
          if (value instanceof com.sap.ip.mmr.IMMRInstance) {((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);}
          set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
          break;
        case ___FeatureID_aliasName:
          getAliasName();
          __aliasName = (String) value;
          set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
          break;
        case ___FeatureID_type:
          getType();
          __type = (com.sap.ip.bi.relational.InfoSetTableObjectType) value;
          if (value instanceof com.sap.ip.mmr.IMMRInstance) {((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);}
          set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
          break;
        case ___FeatureID_leftOuterJoin:
          getLeftOuterJoin();
          __leftOuterJoin = (com.sap.ip.bi.relational.InfoSetJoinType) value;
          if (value instanceof com.sap.ip.mmr.IMMRInstance) {((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);}
          set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
          break;
        case ___FeatureID_textLong:
          getTextLong();
          __textLong = (String) value;
          set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
          break;
        // For the three many-valued links, value must be a Collection, and its elements are added
        // to the existing links rather than replacing them. For example, passing a list of two
        // dependencies to an object with one linked dependency leaves the query returning three.
        case ___FeatureID_clientDependency:
          getClientDependency().addAll((java.util.Collection) value);
          break;
        case ___FeatureID_constraint:
          getConstraint().addAll((java.util.Collection) value);
          break;
        case ___FeatureID_importer:
          getImporter().addAll((java.util.Collection) value);
          break;
        // Goes through setNamespace, so unlike the attribute cases this one does respect the
        // read-only state.
        case ___FeatureID_namespace:
          setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
          break;
        case ___FeatureID____description:
          set___Description((String) value);
          break;
        case ___FeatureID____qualifiedNameOfType:
          // The qualified type name arrives as one encoded string and is decoded into its segment
          // array before it is stored; refGetValue encodes it back the same way.
          set___QualifiedNameOfType (com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
          break;
        case ___FeatureID____deployUnit:
          set___DeployUnit((String) value);
          break;
        // Reached only if the map holds an id without a matching case; the ids and the cases list
        // the same thirteen features.
        default:
          throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
      }
    }
    else {throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");}
  }
  /**
   * Reads a feature by name with the same name checks and id lookup as refSetValue; each case
   * delegates to the typed getter, so values and lists come back exactly as those getters return
   * them.
   */
  public Object refGetValue(String featureName){
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null ) {throw new javax.jmi.reflect.InvalidNameException(featureName);}
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    Object oReturn = null;
    if (featureId != null) {
      switch (featureId.intValue()) {
        case ___FeatureID_name:
          oReturn = getName();
          break;
        case ___FeatureID_visibility:
          oReturn = getVisibility();
          break;
        case ___FeatureID_aliasName:
          oReturn = getAliasName();
          break;
        case ___FeatureID_type:
          oReturn = getType();
          break;
        case ___FeatureID_leftOuterJoin:
          oReturn = getLeftOuterJoin();
          break;
        case ___FeatureID_textLong:
          oReturn = getTextLong();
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
          // Returns the encoded single-string form of the qualified type name, matching what
          // refSetValue expects for this feature.
          oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
          break;
        case ___FeatureID____deployUnit:
          oReturn = get___DeployUnit();
          break;
        default:
          throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
      }  
    }
    else {throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");}
    return oReturn;
  }
  public Object refInvokeOperation(String requestedOperation, java.util.List args)
                                                                                            throws javax.jmi.reflect.RefException{
    assertConnectionOpen("refInvokeOperation(...)");
    Object oReturn = null;
    return oReturn;
  }

  /**
    * Copies all values of the given InfoSetTableObject object into this instance.
    * This operation is needed to allow cloning of references as entities.
    *
    * @param o the InfoSetTableObject object from which the attribute values are copied.
    */
  @Override
  public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    // The superclass copies its own fields first; the cast check below lets a source of another
    // type contribute only those.
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.relational.InfoSetTableObject) {
      // Each value is read through the source's interface getter, so a source that is itself a
      // repository object must have an open connection.
      this.__name = ((com.sap.ip.bi.relational.InfoSetTableObject)o).getName();
      this.__visibility = ((com.sap.ip.bi.relational.InfoSetTableObject)o).getVisibility();
      this.__aliasName = ((com.sap.ip.bi.relational.InfoSetTableObject)o).getAliasName();
      this.__type = ((com.sap.ip.bi.relational.InfoSetTableObject)o).getType();
      this.__leftOuterJoin = ((com.sap.ip.bi.relational.InfoSetTableObject)o).getLeftOuterJoin();
      this.__textLong = ((com.sap.ip.bi.relational.InfoSetTableObject)o).getTextLong();
    }
  }

  /**
    * Cleanup instance.
    */
  public void refDelete() {
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
    // The work list starts with only this object, so the loop below handles just it: the equals
    // check skips the recursive delete and only its own links are removed.
    java.util.List list = new java.util.ArrayList();
    java.util.Iterator i           = null;
    javax.jmi.reflect.RefObject ro = null;
    list.add(this);
    for (i=list.iterator(); i.hasNext();) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        if (!ro.equals(this)) {
          ro.refDelete();
        }
        // Removing every link before the instance is deleted leaves no association entry in the
        // repository that still refers to this object.
        get___Repository().removeAllLinks(ro);
      }
    }
    // The instance is dropped through its class object, which must implement the generic IRefClass
    // interface for the cast to succeed.
    javax.jmi.reflect.RefClass rcl = refClass();
    ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * Only the description texts, under the key "___description", are collected here; name,
   * aliasName and textLong do not go into this map.
   */
  public java.util.Map get___AllTextsLanguageDependent() {

    Map map = new HashMap(); 

      map.put("___description",get___Descriptions());

    return map;

  }

  @Override
  public void set___Repository(com.sap.ip.mmr.IRepository repository) {
    // Attribute values that are repository instances are moved along with this object so they stay
    // in the same repository as their composite.
    super.set___Repository(repository);
    if(this.__visibility instanceof com.sap.ip.mmr.IMMRInstance) {((com.sap.ip.mmr.IMMRInstance)this.__visibility).set___Repository(repository);}
    if(this.__type instanceof com.sap.ip.mmr.IMMRInstance) {((com.sap.ip.mmr.IMMRInstance)this.__type).set___Repository(repository);}
    if(this.__leftOuterJoin instanceof com.sap.ip.mmr.IMMRInstance) {((com.sap.ip.mmr.IMMRInstance)this.__leftOuterJoin).set___Repository(repository);}
}

  /* For each IMMRInstance also the IMMRInstances of reference type specified are cleared. */
  @Override
  public void clearTransientAttributes() {
    // Clears this object's own transient state first, then that of each attribute value that is
    // itself a repository instance.
    super.clearTransientAttributes();
    if(this.__visibility instanceof com.sap.ip.mmr.IMMRInstance) {((com.sap.ip.mmr.IMMRInstance)this.__visibility).clearTransientAttributes();}
    if(this.__type instanceof com.sap.ip.mmr.IMMRInstance) {((com.sap.ip.mmr.IMMRInstance)this.__type).clearTransientAttributes();}
    if(this.__leftOuterJoin instanceof com.sap.ip.mmr.IMMRInstance) {((com.sap.ip.mmr.IMMRInstance)this.__leftOuterJoin).clearTransientAttributes();}
  }

  //
  //metaobject metadata
  //
  /**
   * returns a map of metaobject attribute name to value
   */
  public java.util.Map get___AttributesValues () {
 
    // Each value is read through its getter, so the connection must be open; unset attributes
    // appear with a null value under their name.
    java.util.Map map = new java.util.HashMap ();
    map.put("name", getName());
    map.put("visibility", getVisibility());
    map.put("aliasName", getAliasName());
    map.put("type", getType());
    map.put("leftOuterJoin", getLeftOuterJoin());
    map.put("textLong", getTextLong());
    return map;
        
  }


  @Override
  protected void ___getFieldsTransient(Set feature) {

    // Entries from the superclass are kept, and the names below are added to the caller's set.
    super.___getFieldsTransient(feature);

    // The three attributes typed by enumerations and all four link features are added; name,
    // aliasName and textLong are not.
    feature.add("visibility");
    feature.add("clientDependency");
    feature.add("constraint");
    feature.add("importer");
    feature.add("namespace");
    feature.add("type");


    feature.add("leftOuterJoin");

  }


}
