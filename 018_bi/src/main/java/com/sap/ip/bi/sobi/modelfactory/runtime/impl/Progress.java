/*
 * Holds one progress record in a repository: seven plain attributes (name, visibility, a float
 * value, unit, type and two date strings) kept in fields, and six links (client dependency,
 * constraint, importer, namespace, model element, message) that are not stored here but are
 * queried from the repository's association container on every call. The typed setters share one
 * pattern: assert the connection is open, silently ignore the write when the state is read-only,
 * otherwise store the value, mark the state changed and record the attribute's name. The
 * reflective refGetValue and refSetValue turn a feature name into an integer id through a static
 * map that initFeatureConstants builds lazily, then switch on that id to reach the same fields and
 * accessors. Cloning, copying, deletion, repository moves and transient clearing build on the base
 * class and pass along to the visibility value when it is itself an IMMRInstance.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.bi.sobi.transformation.logging.Entry;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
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

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class Progress  extends RefObject  implements Serializable   , IMMRInstance, com.sap.ip.bi.sobi.modelfactory.runtime.Progress {

    /** No-argument constructor */
    public Progress() {
        // ___init must run in every constructor so the type's qualified names and meta-object id
        // are set before the instance is used.
        ___init();
    }

    /** Constructor with connection */
    public Progress(IRepository connection) {
        super(connection);
        ___init();
    }

    /**
     * Changing this value makes previously serialized instances fail to deserialize into this
     * class.
     */
    static final long serialVersionUID = -936434099;

    protected String __name = null;
    
    public String getName () {      
        assertConnectionOpen( "___createInstance(...)");
        
        return this.__name;
    }
    
    /**
     * A read-only instance drops the write without an exception, so callers cannot tell that
     * nothing changed; otherwise the state becomes STATE_CHANGED and "name" is added to the
     * changed-attribute list.
     */
    public void setName ( String newValue) {
        assertConnectionOpen( "___createInstance(...)");
        if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }
        this.__name = newValue;
        set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");        
    }
 

    /**
     * Gives the base class the metamodel-specific name by reading the field directly, without the
     * connection check that getName makes.
     */
    protected String get___NameMetamodelSpecific() {
        return this.__name;
    }


    protected VisibilityKind __visibility;
    
    public VisibilityKind getVisibility () {      
        assertConnectionOpen( "___createInstance(...)");
        
        return this.__visibility;
    }
    
    public void setVisibility ( VisibilityKind newValue) {
        assertConnectionOpen( "___createInstance(...)");
        if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }
        this.__visibility = newValue;
        set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");        
    }
 

    /**
     * String view of the visibility: null when no visibility is set, otherwise the value's
     * toString.
     */
    public String get__visibility() {
    	String sToReturn;
    	if (this.__visibility == null) {
    		sToReturn = null;
    	}
    	else {
    		sToReturn = this.__visibility.toString();
    	}
    	return sToReturn;
    }

    /**
     * Resolves the string through VisibilityKindEnum.forName and writes the field directly,
     * without the connection check, the read-only check or a state change that setVisibility
     * performs.
     */
    public void set__visibility(String value) {
        this.__visibility = VisibilityKindEnum.forName ( value );
    }


    protected float __value = 0;
    
    public float getValue () {      
        assertConnectionOpen( "___createInstance(...)");
        
        return this.__value;
    }
    
    /**
     * Example: on an instance in a writable state, setValue(42f) stores 42.0, sets STATE_CHANGED
     * and records "value"; the same call on a read-only instance leaves the old value in place.
     */
    public void setValue ( float newValue) {
        assertConnectionOpen( "___createInstance(...)");
        if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }
        this.__value = newValue;
        set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("value");        
    }
 

 /**
  * Same store-and-mark pattern as name; null is the default and is accepted by the setter.
  */
 protected String __unit = null;
          
  public String getUnit () {
        assertConnectionOpen( "___createInstance(...)");
        
        return this.__unit;
    }
    
    public void setUnit ( String newValue) {
        assertConnectionOpen( "___createInstance(...)");
        if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }
        this.__unit = newValue;
        set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("unit");        
    }
 
/**
 * Free-form type string; the setter ignores it on read-only instances like the other attributes.
 */
protected String __type = null;
          
  public String getType () {
        assertConnectionOpen( "___createInstance(...)");
        
        return this.__type;
    }
    
    public void setType ( String newValue) {
        assertConnectionOpen( "___createInstance(...)");
        if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }
        this.__type = newValue;
        set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("type");        
    }
 
/**
 * The creation and effective dates are kept as plain strings, with no parsing or format check
 * here.
 */
protected String __creationDate = null;
          
  public String getCreationDate () {
        assertConnectionOpen( "___createInstance(...)");
        
        return this.__creationDate;
    }
    
    public void setCreationDate ( String newValue) {
        assertConnectionOpen( "___createInstance(...)");
        if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }
        this.__creationDate = newValue;
        set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("creationDate");        
    }
 
protected String __effectiveDate = null;
          
  public String getEffectiveDate () {
        assertConnectionOpen( "___createInstance(...)");
        
        return this.__effectiveDate;
    }
    
    public void setEffectiveDate ( String newValue) {
        assertConnectionOpen( "___createInstance(...)");
        if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }
        this.__effectiveDate = newValue;
        set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("effectiveDate");        
    }
 

  private static final String FQN_ASSOCIATION_CLIENT_DEPENDENCY_SUPPLIER_END = "3324DF486388EE7CF6FA6E67255CC16F";
  /**
   * Runs a fresh query each time, with this object as the first end of the association; for a
   * read-only instance the result is cast to List and wrapped so that callers cannot change the
   * links through it.
   */
  public Collection getClientDependency() {
        assertConnectionOpen( "getClientDependency");
        Collection cOtherEnd = this.get___Repository().getAssociationsContainer().queryFirstEnd( Progress.FQN_ASSOCIATION_CLIENT_DEPENDENCY_SUPPLIER_END , this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList((List)cOtherEnd);
        }
        return cOtherEnd;
    }

  private static final String FQN_ASSOCIATION_CONSTRAINT_CONSTRAINED_TO_END = "E4CA6937DCEC88F89772945D6B256E1F";
  /**
   * Same query pattern as getClientDependency, for the constraint association.
   */
  public Collection getConstraint() {
        assertConnectionOpen( "getConstraint");
        Collection cOtherEnd = this.get___Repository().getAssociationsContainer().queryFirstEnd( Progress.FQN_ASSOCIATION_CONSTRAINT_CONSTRAINED_TO_END , this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList((List)cOtherEnd);
        }
        return cOtherEnd;
    }

  private static final String FQN_ASSOCIATION_IMPORTER_IMPORTS_END = "4F7D5955C92F2AE023592EA6FEA7F1A2";
  /**
   * Same query pattern again, for the importer association.
   */
  public Collection getImporter() {
        assertConnectionOpen( "getImporter");
        Collection cOtherEnd = this.get___Repository().getAssociationsContainer().queryFirstEnd( Progress.FQN_ASSOCIATION_IMPORTER_IMPORTS_END , this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList((List)cOtherEnd);
        }
        return cOtherEnd;
    }

  private static final String FQN_ASSOCIATION_NAMESPACE_NAMESPACE_END = "4DC871F51C292007848254BD1D27EC2D";
  /**
   * Returns the first object linked at the other end, or null when the query returns null or an
   * empty collection; any further links are ignored.
   */
  public Namespace getNamespace() {
        assertConnectionOpen( "getNamespace");
        Collection cOtherEnd = this.get___Repository().getAssociationsContainer().queryFirstEnd( Progress.FQN_ASSOCIATION_NAMESPACE_NAMESPACE_END , this);
        Object o = null;
        if ( (cOtherEnd != null) && (cOtherEnd.size() > 0) ) {
          o = cOtherEnd.iterator().next();
        }
        return (Namespace)o;
    }

  /**
   * Adds a link with this object as the first end, which matches the first-end query in
   * getNamespace; a read-only instance ignores the call.
   */
  public void setNamespace(Namespace newValue) {
        assertConnectionOpen( "setNamespace");
        if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }
        this.get___Repository().getAssociationsContainer().refAddLink(Progress.FQN_ASSOCIATION_NAMESPACE_NAMESPACE_END,(javax.jmi.reflect.RefObject) this,(javax.jmi.reflect.RefObject) newValue);
    }

  private static final String FQN_ASSOCIATION_MODELELEMENT_MODELEMENT_END = "452E9FEC363426A85B91F0B8468590E5";
  /**
   * This association is queried from the second end, so this object is the second end of the link,
   * and the first match is returned, or null when there is none.
   */
  public ModelElement getModelElement() {
        assertConnectionOpen( "getModelElement");
        Collection cOtherEnd = this.get___Repository().getAssociationsContainer().querySecondEnd( Progress.FQN_ASSOCIATION_MODELELEMENT_MODELEMENT_END , this);
        Object o = null;
        if ( (cOtherEnd != null) && (cOtherEnd.size() > 0) ) {
          o = cOtherEnd.iterator().next();
        }
        return (ModelElement)o;
    }

  /**
   * The argument order is the reverse of setNamespace: newValue is the first end and this object
   * the second, matching the second-end query in getModelElement.
   */
  public void setModelElement(ModelElement newValue) {
        assertConnectionOpen( "setModelElement");
        if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }
        this.get___Repository().getAssociationsContainer().refAddLink(Progress.FQN_ASSOCIATION_MODELELEMENT_MODELEMENT_END,(javax.jmi.reflect.RefObject) newValue,(javax.jmi.reflect.RefObject) this);
    }

  private static final String FQN_ASSOCIATION_MESSAGE_MESSAGE_END = "16F6FFFF-1E61-49E7-2486-C2C845B8";
  /**
   * Returns the first Entry linked with this object as the second end, or null when none is
   * linked.
   */
  public Entry getMessage() {
        assertConnectionOpen( "getMessage");
        Collection cOtherEnd = this.get___Repository().getAssociationsContainer().querySecondEnd( Progress.FQN_ASSOCIATION_MESSAGE_MESSAGE_END , this);
        Object o = null;
        if ( (cOtherEnd != null) && (cOtherEnd.size() > 0) ) {
          o = cOtherEnd.iterator().next();
        }
        return (Entry)o;
    }

  /**
   * Links newValue as the first end and this object as the second, the same order that getMessage
   * queries.
   */
  public void setMessage(Entry newValue) {
        assertConnectionOpen( "setMessage");
        if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }
        this.get___Repository().getAssociationsContainer().refAddLink(Progress.FQN_ASSOCIATION_MESSAGE_MESSAGE_END,(javax.jmi.reflect.RefObject) newValue,(javax.jmi.reflect.RefObject) this);
    }

  /** Public constructor with all attributes, but no associations */
  public Progress (IRepository connection, String name, VisibilityKind visibility, float value, String unit, String type, String creationDate, String effectiveDate) {
	 // Fields are assigned directly, so building an instance this way neither marks the state
	 // changed nor records changed attribute names.
	 super(connection);  
    ___init();
    this.__name = name;
	
    this.__visibility = visibility;
    // A visibility that is itself a repository instance gets this object as its immediate
    // composite, the same step refSetValue takes for visibility.
    if (this.__visibility instanceof IMMRInstance) {
    	((IMMRInstance) this.__visibility).set___ImmediateComposite(this);
    }
	this.__value = value;
    this.__unit = unit;
    this.__type = type;
    this.__creationDate = creationDate;
    this.__effectiveDate = effectiveDate;
  }

  private void ___init() {
    this.___generatorVersion = "2.4.0";

    // The qualified names are stored as arrays of name segments; refGetValue and refSetValue
    // encode and decode this array for the ___qualifiedNameOfType feature.
    this.___qualifiedNameOfType = new String[] {"Sobi", "ModelFactory", "Runtime", "Progress"};

    this.___mofIdMetaObject = "85007A26-1AD7-430B-35B1-EA8F3C5D";

    this.___qualifiedNameImmediatePackage = new String[] {"Sobi", "ModelFactory", "Runtime"};

  }
  
  /** Returns a clone */
  public IMMRInstance ___clone() {
    // The clone uses the same repository and takes over the source's id, then ___copy fills in the
    // attribute fields; links are not copied, because they live in the repository's association
    // container.
    final IMMRInstance mmri = new com.sap.ip.bi.sobi.modelfactory.runtime.impl.Progress(this.get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }  

  /**
   * Always true for this type.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * The body is empty, so the meta-object id set in ___init cannot be changed through this method.
   */
  public void set___MofIdMetaObject(final String mofId) {
  }

  /**
   * Shared by all instances and filled once by initFeatureConstants; being static and transient,
   * it is never serialized with an instance.
   */
  private static transient Map ___mapFeatureId = null;

  /**
   * Feature ids run from 0 to 15 without gaps; each needs an entry in the map and a case in both
   * refSetValue and refGetValue, so adding a feature means touching all three.
   */
  public static final int ___FeatureID_name = 0;

  public static final int ___FeatureID_visibility = 1;

  public static final int ___FeatureID_value = 2;

  public static final int ___FeatureID_unit = 3;

  public static final int ___FeatureID_type = 4;

  public static final int ___FeatureID_creationDate = 5;

  public static final int ___FeatureID_effectiveDate = 6;

  public static final int ___FeatureID_clientDependency = 7;

  public static final int ___FeatureID_constraint = 8;

  public static final int ___FeatureID_importer = 9;

  public static final int ___FeatureID_namespace = 10;

  public static final int ___FeatureID_modelElement = 11;

  public static final int ___FeatureID_message = 12;

  public static final int ___FeatureID____description = 13;

  public static final int ___FeatureID____qualifiedNameOfType = 14;

  public static final int ___FeatureID____deployUnit = 15;

  /**
   * Runs its body only on the first call, because a non-null map makes it return at once; later
   * calls only pay the null check.
   */
  public void initFeatureConstants() {
    if (Progress.___mapFeatureId != null) {
      return;
    }

    Progress.___mapFeatureId = new HashMap();

    // Add all attributes and references
    // NAME
    Progress.___mapFeatureId.put("name", new Integer(Progress.___FeatureID_name));

    // VISIBILITY
    Progress.___mapFeatureId.put("visibility", new Integer(Progress.___FeatureID_visibility));

    // VALUE
    Progress.___mapFeatureId.put("value", new Integer(Progress.___FeatureID_value));

    // UNIT
    Progress.___mapFeatureId.put("unit", new Integer(Progress.___FeatureID_unit));

    // TYPE
    Progress.___mapFeatureId.put("type", new Integer(Progress.___FeatureID_type));

    // CREATIONDATE
    Progress.___mapFeatureId.put("creationDate", new Integer(Progress.___FeatureID_creationDate));

    // EFFECTIVEDATE
    Progress.___mapFeatureId.put("effectiveDate", new Integer(Progress.___FeatureID_effectiveDate));

    // CLIENTDEPENDENCY
    Progress.___mapFeatureId.put("clientDependency", new Integer(Progress.___FeatureID_clientDependency));

    // CONSTRAINT
    Progress.___mapFeatureId.put("constraint", new Integer(Progress.___FeatureID_constraint));

    // IMPORTER
    Progress.___mapFeatureId.put("importer", new Integer(Progress.___FeatureID_importer));

    // NAMESPACE
    Progress.___mapFeatureId.put("namespace", new Integer(Progress.___FeatureID_namespace));

    // MODELELEMENT
    Progress.___mapFeatureId.put("modelElement", new Integer(Progress.___FeatureID_modelElement));

    // MESSAGE
    Progress.___mapFeatureId.put("message", new Integer(Progress.___FeatureID_message));

    // Adding MMRInstance properties
    Progress.___mapFeatureId.put("___description", new Integer(Progress.___FeatureID____description));

    // The qualified type name is registered under its own feature id, since it passes through the
    // encode and decode helpers rather than a plain getter and setter.
    Progress.___mapFeatureId.put("___qualifiedNameOfType", new Integer(Progress.___FeatureID____qualifiedNameOfType));

    Progress.___mapFeatureId.put("___deployUnit", new Integer(Progress.___FeatureID____deployUnit));

    return;
  }

  /**
   * Setting a value reflectively takes the field path for attributes and the association or
   * base-class setters for everything else.
   */
  public void refSetValue(final String featureName, final Object value) {
    assertConnectionOpen("refSetValue(...)");

    // A null name is rejected before the lookup, because the map would give no id for it anyway
    // and the error would be less specific.
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }

    // Makes sure the name-to-id map exists before the first lookup.
    this.initFeatureConstants();

    final Integer featureId = (Integer) Progress.___mapFeatureId.get(featureName);

    // Names missing from the map, such as misspelled features, end up here.
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    
    switch (featureId.intValue()) {

      case Progress.___FeatureID_name:
        // The getter call matters only for its connection check; the field is then written
        // directly, so this path has no read-only check and records no changed attribute name,
        // unlike setName.
        this.getName();
        this.__name = ((String) value);
        this.set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
	
      case Progress.___FeatureID_visibility:
        this.getVisibility();
        this.__visibility = ((VisibilityKind) value);
        // Visibility is the only attribute that is tied to this object as its composite when it is
        // a repository instance.
        if (this.__visibility instanceof IMMRInstance) {
        	((IMMRInstance) this.__visibility).set___ImmediateComposite(this);
        }
        this.set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
	
      case Progress.___FeatureID_value:
        this.getValue();
        // The value must be a Float; for example, refSetValue("value", Float.valueOf(0.5f)) stores
        // 0.5, while a Double fails the cast and null throws NullPointerException on unboxing.
        this.__value = ((Float) value).floatValue();
        this.set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
	
      case Progress.___FeatureID_unit:
        this.getUnit();
        this.__unit = ((String) value);
        this.set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
	
      case Progress.___FeatureID_type:
        this.getType();
        this.__type = ((String) value);
        this.set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
	
      case Progress.___FeatureID_creationDate:
        this.getCreationDate();
        this.__creationDate = ((String) value);
        this.set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
	
      case Progress.___FeatureID_effectiveDate:
        this.getEffectiveDate();
        this.__effectiveDate = ((String) value);
        this.set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
            
      case Progress.___FeatureID_clientDependency:
        // Appends the given links to the live association collection instead of replacing it, so
        // links that already exist stay in place.
        this.getClientDependency().addAll((Collection) value);
        break;
            
      case Progress.___FeatureID_constraint:
        this.getConstraint().addAll((Collection) value);
        break;
            
      case Progress.___FeatureID_importer:
        this.getImporter().addAll((Collection) value);
        break;
            
      case Progress.___FeatureID_namespace:
        // Single-valued references go through their typed setters and so keep those setters'
        // connection and read-only checks.
        this.setNamespace((Namespace) value);
        break;
            
      case Progress.___FeatureID_modelElement:
        this.setModelElement((ModelElement) value);
        break;
            
      case Progress.___FeatureID_message:
        this.setMessage((Entry) value);
        break;
            
      case Progress.___FeatureID____description:
        this.set___Description((String) value);
        break;
        
      case Progress.___FeatureID____qualifiedNameOfType:
        // The value arrives as one encoded string and is decoded back into the array of name
        // segments before it is stored.
        this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
        break;

      case Progress.___FeatureID____deployUnit:
        this.set___DeployUnit((String) value);
        break;

      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }

  } // refSetValue

  /**
   * Reflective read: the name is resolved through the same map as refSetValue, and then the typed
   * getter or base-class accessor for that id is called.
   */
  public Object refGetValue(final String featureName) {
    assertConnectionOpen("refGetValue(...)");

    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }

    this.initFeatureConstants();

    final Integer featureId = (Integer) Progress.___mapFeatureId.get(featureName);

    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }

    Object oReturn = null;

    switch (featureId.intValue()) {

      case Progress.___FeatureID_name:
        oReturn = this.getName();
        break;

      case Progress.___FeatureID_visibility:
        oReturn = this.getVisibility();
        break;
	case Progress.___FeatureID_value:
        // The primitive float is boxed, so callers always get a Float object for the value
        // feature.
        oReturn = new Float(this.getValue());
        break;
	case Progress.___FeatureID_unit:
        oReturn = this.getUnit();
        break;
	case Progress.___FeatureID_type:
        oReturn = this.getType();
        break;
	case Progress.___FeatureID_creationDate:
        oReturn = this.getCreationDate();
        break;
	case Progress.___FeatureID_effectiveDate:
        oReturn = this.getEffectiveDate();
        break;
            
      case Progress.___FeatureID_clientDependency:
        // Returns the same live or wrapped collection that getClientDependency gives, not a copy.
        oReturn = this.getClientDependency();
        break;
            
      case Progress.___FeatureID_constraint:
        oReturn = this.getConstraint();
        break;
            
      case Progress.___FeatureID_importer:
        oReturn = this.getImporter();
        break;
            
      case Progress.___FeatureID_namespace:
        oReturn = this.getNamespace();
        break;
            
      case Progress.___FeatureID_modelElement:
        oReturn = this.getModelElement();
        break;
            
      case Progress.___FeatureID_message:
        oReturn = this.getMessage();
        break;
            
      case Progress.___FeatureID____description:
        oReturn = this.get___Description();
        break;
        
      case Progress.___FeatureID____qualifiedNameOfType:
        // Encodes the array of name segments into one string, the form refSetValue expects for
        // this feature.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
        break;

      case Progress.___FeatureID____deployUnit:
        oReturn = this.get___DeployUnit();
        break;
        
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }

    return oReturn;
  } // refGetValue 

  /**
   * The connection is still asserted, but no operation is dispatched: every call returns null,
   * whatever operation is requested.
   */
  public Object refInvokeOperation(final java.lang.String requestedOperation, final List args) throws javax.jmi.reflect.RefException {
    assertConnectionOpen("refInvokeOperation(...)");

    Object oReturn = null;
    return oReturn;
  } // refInvokeOperation

  @Override
  public void ___copy(IMMRInstance pSelf) {
    // The base class copies its own state first; the attribute fields follow only when the source
    // implements the Progress interface.
    super.___copy(pSelf);
    
    if (pSelf instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Progress) {
      // Values are read through the source's getters, so the source's connection must be open; the
      // visibility object is shared by reference, not duplicated.
      this.__name = ((com.sap.ip.bi.sobi.modelfactory.runtime.Progress) pSelf).getName();
      this.__visibility = ((com.sap.ip.bi.sobi.modelfactory.runtime.Progress) pSelf).getVisibility();
      this.__value = ((com.sap.ip.bi.sobi.modelfactory.runtime.Progress) pSelf).getValue();
      this.__unit = ((com.sap.ip.bi.sobi.modelfactory.runtime.Progress) pSelf).getUnit();
      this.__type = ((com.sap.ip.bi.sobi.modelfactory.runtime.Progress) pSelf).getType();
      this.__creationDate = ((com.sap.ip.bi.sobi.modelfactory.runtime.Progress) pSelf).getCreationDate();
      this.__effectiveDate = ((com.sap.ip.bi.sobi.modelfactory.runtime.Progress) pSelf).getEffectiveDate();
    }
    
    return;
  }

  /**
   * Deletion removes this instance's links from the repository and then unregisters it from its
   * meta class, with the repository's delete-running flag set for the whole process.
   */
  public void refDelete() {
    ((Repository) get___Repository()).setRefDeleteRunning(true);
    
    final List toRemove = new ArrayList();
    Iterator finalCompsIter = null;
    javax.jmi.reflect.RefObject sameTypeFC;
    // The list only ever holds this object, so the loop never calls refDelete on another instance
    // and only removes this object's links.
    toRemove.add(this);
    finalCompsIter = toRemove.iterator();
    
    while (finalCompsIter.hasNext()) {
      sameTypeFC = (javax.jmi.reflect.RefObject) finalCompsIter.next();
      if (sameTypeFC != null) {
        if (!((Object) sameTypeFC).equals(this)) {
          sameTypeFC.refDelete();
        }
        get___Repository().removeAllLinks(sameTypeFC);
      }
    }

    // Unregister the instance with RefClass	
    final RefClass metaClass = this.refClass();
    ((IRefClass) metaClass).deleteInstance(this);
    ((Repository) get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * Only the description is language dependent for this type, so the map has exactly one key.
   */
  public Map get___AllTextsLanguageDependent() {
    final Map map = new HashMap();
    map.put("___description", this.get___Descriptions());
    return map;
  }
  
  @Override
  public void set___Repository(final IRepository newRepository) {
    // After the base class switches repositories, a visibility that is itself a repository
    // instance is moved along with it, so both point to the same repository.
    super.set___Repository(newRepository);
    if (this.__visibility instanceof IMMRInstance) {
      ((IMMRInstance) this.__visibility).set___Repository(newRepository);
    }  	  
  }

  @Override
  public void clearTransientAttributes() {
    // Clearing also reaches a visibility that is a repository instance, matching how
    // set___Repository passes along to it.
    super.clearTransientAttributes();
    if (this.__visibility instanceof IMMRInstance) {
      ((IMMRInstance) this.__visibility).clearTransientAttributes();
    }
  }

  /**
   * Collects the seven plain attributes under their feature names, boxing the float value; links
   * are left out, and each getter asserts an open connection.
   */
  public Map get___AttributesValues() {
    final Map map = new HashMap();
    map.put("name",this.getName());
    map.put("visibility",this.getVisibility());
    map.put("value",new Float(this.getValue()));
    map.put("unit",this.getUnit());
    map.put("type",this.getType());
    map.put("creationDate",this.getCreationDate());
    map.put("effectiveDate",this.getEffectiveDate());
    
    return map;
  }
  	  @Override
  	  protected void ___getFieldsTransient(final Set set) {
		// Visibility and the six association names are marked transient, while the remaining five
		// attributes are not listed.
		super.___getFieldsTransient(set);
		set.add("visibility");
		set.add("clientDependency");
		set.add("constraint");
		set.add("importer");
		set.add("namespace");
		set.add("modelElement");
		set.add("message");
	}

} // class
