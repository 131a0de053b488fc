/*
 * Holds one expression object in a model repository: two strings, two multi-valued lists, a flag,
 * a feature name, an arbitrary feature value, and a link to a source model element stored in the
 * repository's associations container. Each accessor asserts an open connection first, and each
 * scalar setter does nothing in the read-only state; otherwise it stores the value, marks the
 * object changed and records the attribute name. refSetValue and refGetValue map a feature name to
 * an integer id through a lazily built static map, then switch on that id. Cloning, copying,
 * deletion, and repository and transient-state changes are propagated to the feature value when it
 * is itself a repository instance.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

//-------------------------------------------------------------------------------------------------
// --- Class declaration
//-------------------------------------------------------------------------------------------------

/** Mapping to  extend the attributes
 * <ul><li>body</li>
 * <li>language</li>
 * <li>targetMetaType</li>
 * <li>sourceMetaType</li>
 * <li>changeRequestRelevant</li>
 * <li>featureName</li>
 * <li>featureValue</li></ul>
 */
public class SupplierApplicabilityExpression extends RefObject implements java.io.Serializable, IMMRInstance , com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression{
    //===============================================================================================
    // Definition of class serial version, constants, attributes and references
    //===============================================================================================

    static final long serialVersionUID = -346103375; 

    // Default constructor
    public SupplierApplicabilityExpression() {
        // ___init must run after the superclass constructor so that every instance gets its type
        // name, meta-object id and package path, whichever constructor is used.
        super();
        ___init();
    }

    /**
     * Binds the new instance to the given repository before the type metadata is filled in by
     * ___init.
     */
    public SupplierApplicabilityExpression(com.sap.ip.mmr.IRepository mmriRepository) {
        super(mmriRepository);
        ___init();
    }

    //---------------------------------------------------------------------------------------------
    // AttributeBody
    //---------------------------------------------------------------------------------------------
    protected java.lang.String __body = null;



    /** Minimum cardinality = 0 real cardinality = 0-1
 *
 */
    public java.lang.String getBody() {

        assertConnectionOpen("___createInstance(...)");
        // Reads the field as is; no lazy initialisation is needed because an unset body is simply
        // null.
        return this.__body;
    }

    /**
     * The setter rules here are shared by every scalar setter below: an open connection is
     * required, the read-only state turns the call into a silent no-op, and any other state takes
     * the new value.
     */
    public void setBody(java.lang.String newValue) {

        assertConnectionOpen("___createInstance(...)");
        // In the read-only state nothing happens: no exception is thrown, and the value, the state
        // and the changed-names record all stay as they were.
        if(StateEnum.STATE_READ_ONLY.equals(get___State())){
                return;
        }
        this.__body = newValue;
        // The object is marked changed and "body" is recorded even when newValue equals the
        // current value, because no comparison is made.
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("body");
    }

    //---------------------------------------------------------------------------------------------
    // AttributeLanguage
    //---------------------------------------------------------------------------------------------
    protected java.lang.String __language = null;



    /** Minimum cardinality = 0 real cardinality = 0-1
 */
    public java.lang.String getLanguage() {

        assertConnectionOpen("___createInstance(...)");
        // Returns the stored language string, or null when it has never been set.
        return this.__language;
    }

    public void setLanguage(java.lang.String newValue) {

        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())){
                return;
        }
        this.__language = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("language");
    }

    //---------------------------------------------------------------------------------------------
    // method targetMetaType
    //---------------------------------------------------------------------------------------------
    protected List __targetMetaType;

    /**
     * Creates the list once; later calls see a non-null field and keep that same list, so
     * references already handed out stay live.
     */
    public void initAttribute_____targetMetaType() {
        if (__targetMetaType == null) {
            // The multiplicity arguments are passed through unchanged to the list factory, and
            // this object is given as the list's owner.
            __targetMetaType = createAttributeMultipleValues(createMultiplicityType(0, -1, true, false), false, this);
        }
    }


    public List getTargetMetaType() {
        // The lazy initialisation runs before the connection check, so the list exists even if the
        // check then fails.
        initAttribute_____targetMetaType();

        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())){
            // In the read-only state the caller gets an UnmodifiableList wrapper over the same
            // list, so the contents can be read but not edited through it.
            return new UnmodifiableList(__targetMetaType);
        }
        // In any other state the live list is returned, and a caller's add or remove changes the
        // attribute directly.
        return __targetMetaType;
    }

    /**
     * Replaces the contents rather than the list object, so lists returned earlier by the getter
     * see the new contents.
     */
    public void setTargetMetaType(List newValue){

        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())){
                return;
        }

        initAttribute_____targetMetaType();
        // A null or empty newValue leaves the contents untouched, so this setter cannot empty the
        // list: with [a, b] stored, set([]) keeps [a, b], while set([c]) yields [c].
        if (newValue != null && newValue.size()>0 ) {
            // Clearing before addAll gives replacement rather than appending.
            __targetMetaType.clear();
            __targetMetaType.addAll(newValue);
        }
    }


    //---------------------------------------------------------------------------------------------
    // method sourceMetaType
    //---------------------------------------------------------------------------------------------
    protected List __sourceMetaType;

    /**
     * The same lazy, create-once initialisation as the target list, but for the source list.
     */
    public void initAttribute_____sourceMetaType() {
        if (__sourceMetaType == null) {
            __sourceMetaType = createAttributeMultipleValues(createMultiplicityType(0, -1, true, false), false, this);
        }
    }


    /**
     * Returns an UnmodifiableList wrapper in the read-only state and the live list in any other
     * state, as getTargetMetaType does.
     */
    public List getSourceMetaType() {
        initAttribute_____sourceMetaType();

        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())){
            return new UnmodifiableList(__sourceMetaType);
        }
        return __sourceMetaType;
    }

    /**
     * Follows the target-list setter: an empty or null argument is ignored, and any other argument
     * replaces the contents in place.
     */
    public void setSourceMetaType(List newValue){

        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())){
                return;
        }

        initAttribute_____sourceMetaType();
        if (newValue != null && newValue.size()>0 ) {
            __sourceMetaType.clear();
            __sourceMetaType.addAll(newValue);
        }
    }


    //---------------------------------------------------------------------------------------------
    // AttributeChangeRequestRelevant
    //---------------------------------------------------------------------------------------------
    protected boolean __changeRequestRelevant = false;



    /**
     * A boolean attribute, so an unset value reads as false, not null.
     */
    public boolean isChangeRequestRelevant() {

        assertConnectionOpen("___createInstance(...)");
        return this.__changeRequestRelevant;
    }

    /**
     * Follows the scalar setter rules and records "changeRequestRelevant" as changed.
     */
    public void setChangeRequestRelevant(boolean newValue) {

        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())){
                return;
        }
        this.__changeRequestRelevant = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("changeRequestRelevant");
    }

    //---------------------------------------------------------------------------------------------
    // method featureName
    //---------------------------------------------------------------------------------------------
    protected java.lang.String __featureName = null;


    public java.lang.String getFeatureName() {

        assertConnectionOpen("___createInstance(...)");
        // Returns the stored feature name, or null when it has never been set.
        return this.__featureName;
    }

    /**
     * Follows the scalar setter rules and records "featureName" as changed.
     */
    public void setFeatureName(java.lang.String newValue) {

        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())){
                return;
        }
        this.__featureName = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("featureName");
    }

    //---------------------------------------------------------------------------------------------
    // method featureValue
    //---------------------------------------------------------------------------------------------
    protected java.lang.Object __featureValue ;


    public java.lang.Object getFeatureValue() {

        assertConnectionOpen("___createInstance(...)");
        // Returns the stored reference itself, which may be any object or null.
        return this.__featureValue;
    }

    /**
     * Only the full constructor and refSetValue register this object as the immediate composite of
     * an IMMRInstance value; this setter stores the reference as it is given.
     */
    public void setFeatureValue(java.lang.Object newValue) {

        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())){
                return;
        }
        this.__featureValue = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("featureValue");
    }

    //---------------------------------------------------------------------------------------------
    // method sourceModelElement
    //---------------------------------------------------------------------------------------------

    public org.omg.cwm.objectmodel.core.ModelElement getSourceModelElement(){
        // Asks the associations container for the second ends linked to this object under the
        // fixed association key.
        assertConnectionOpen("getSourceModelElement");
        java.util.List  __result = get___Repository().getAssociationsContainer().querySecondEnd("C7400418-6D95-4F91-3BFF-B33C4649", this);
        Object __firstElement  = null;
        // A null or empty result gives null, and when several elements are linked only the first
        // in iterator order is returned.
        if (__result != null && __result.size() > 0) {
            __firstElement = __result.iterator().next();
        }
        // An element that is not a ModelElement makes this cast throw ClassCastException.
        return (org.omg.cwm.objectmodel.core.ModelElement) __firstElement;
    }


    /**
     * The read-only state makes this a no-op; in any other state a link is added under the same
     * association key the getter queries.
     */
    public void setSourceModelElement(org.omg.cwm.objectmodel.core.ModelElement newValue){  

        assertConnectionOpen("setSourceModelElement");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())){
                return;
        }
        // No existing link is removed here, and the getter returns only the first element it
        // finds.
        get___Repository().getAssociationsContainer().refAddLink("C7400418-6D95-4F91-3BFF-B33C4649", newValue, this);
    }

    /** Mapping to  extend the attributes
 * <ul><li>body</li>
 * <li>language</li>
 * <li>targetMetaType</li>
 * <li>sourceMetaType</li>
 * <li>changeRequestRelevant</li>
 * <li>featureName</li>
 * <li>featureValue</li></ul>
 */

    public SupplierApplicabilityExpression( com.sap.ip.mmr.IRepository mmriRepository , java.lang.String body , java.lang.String language , List targetMetaType , List sourceMetaType , boolean changeRequestRelevant , java.lang.String featureName , java.lang.Object featureValue ) {
        // Fields are assigned directly, not through the setters, so construction neither marks the
        // object changed nor records attribute names.
        super(mmriRepository); 
        ___init();
        this.__body = body ;
        this.__language = language ;
        // getTargetMetaType creates the list lazily and asserts an open connection, so passing a
        // non-null list needs an open connection; a null list is skipped.
        if( targetMetaType != null ){
                getTargetMetaType().addAll(targetMetaType);
        }
        // The source list is filled the same way: it is created lazily, a null argument is
        // skipped, and a non-null one is appended.
        if( sourceMetaType != null ){
                getSourceMetaType().addAll(sourceMetaType);
        }
        this.__changeRequestRelevant = changeRequestRelevant ; 
        this.__featureName = featureName ;
        this.__featureValue = featureValue ;
        // A feature value that is itself a repository instance is given this object as its
        // immediate composite.
        if( featureValue instanceof IMMRInstance ){
                ((IMMRInstance)featureValue).set___ImmediateComposite(this);
        }
    }

    /**
     * Writes the generator version, the qualified type name, the meta-object id and the package
     * path into the superclass fields that describe this type.
     */
    private void ___init() {
        super.___generatorVersion = "2.4.0";
        super.___qualifiedNameOfType = new String[]{"Sobi","Transformation","Expressions","SupplierApplicabilityExpression"};
        super.___mofIdMetaObject = "30C49E6D-2B81-42ED-20CB-A2336546";
        super.___qualifiedNameImmediatePackage = new String[]{"Sobi", "Transformation", "Expressions"};
    }

    //===============================================================================================
    // Methods of generated proxy class
    //===============================================================================================

    public com.sap.ip.mmr.IMMRInstance ___clone() {
        // The clone lives in the same repository and takes the same mmr id, so both objects share
        // one identifier before ___copy fills in the attributes.
        com.sap.ip.mmr.IMMRInstance mmriResult = new SupplierApplicabilityExpression(this.get___Repository());
        mmriResult.setMmrId(getMmrId());
        mmriResult.___copy(this);
        return mmriResult;
    }

    /**
     * Returns true unconditionally for this type.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Left empty, so the meta-object id set by ___init cannot be changed through this method.
     */
    public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {

        // Do nothing, can be overwritten in derived classes
    }
 
    //---------------------------------------------------------------------------------------------
    // Feature constants used for feature access via strings
    //---------------------------------------------------------------------------------------------

    private static transient java.util.Map ___mapFeatureId = null;
    /**
     * These ids are the case labels used in refSetValue and refGetValue; each must stay unique and
     * match its entry in initFeatureConstants.
     */
    public static final int ___FeatureID_body = 0;
    public static final int ___FeatureID_language = 1;
    public static final int ___FeatureID_targetMetaType = 2;
    public static final int ___FeatureID_sourceMetaType = 3;
    public static final int ___FeatureID_changeRequestRelevant = 4;
    public static final int ___FeatureID_featureName = 5;
    public static final int ___FeatureID_featureValue = 6;
    public static final int ___FeatureID_sourceModelElement = 7;
    /**
     * Ids 8 to 10 cover the generic features kept by the superclass, not fields of this class.
     */
    public static final int ___FeatureID____description = 8;
    public static final int ___FeatureID____qualifiedNameOfType = 9;
    public static final int ___FeatureID____deployUnit = 10;

    /**
     * Builds the static name-to-id map on first use; all instances then share it.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("body", new Integer(___FeatureID_body));
            ___mapFeatureId.put("language", new Integer(___FeatureID_language));
            ___mapFeatureId.put("targetMetaType", new Integer(___FeatureID_targetMetaType));
            ___mapFeatureId.put("sourceMetaType", new Integer(___FeatureID_sourceMetaType));
            ___mapFeatureId.put("changeRequestRelevant", new Integer(___FeatureID_changeRequestRelevant));
            ___mapFeatureId.put("featureName", new Integer(___FeatureID_featureName));
            ___mapFeatureId.put("featureValue", new Integer(___FeatureID_featureValue));
            ___mapFeatureId.put("sourceModelElement", new Integer(___FeatureID_sourceModelElement));
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }
    /**
     * Sets the value of the feature with the given name. Only attributes and references of this class
     * and the generic features of the super class are supported.
     *
     * @see javax.jmi.reflect.RefObject#refSetValue(java.lang.String, java.lang.Object)
     */
    public void refSetValue(String featureName, Object value){
        //1. Check connection open
        assertConnectionOpen("refSetValue(...)");

        // A null name is rejected before the map lookup.
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }

        //2. Check that feature exists
        initFeatureConstants();
        // Lookup is by exact key, so a name such as "Body" finds no id and leads to
        // InvalidCallException.
        Integer idInteger = (Integer) ___mapFeatureId.get(featureName);
        if (idInteger == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        //3. Set value of Feature
        switch (idInteger.intValue()) {
          case ___FeatureID_body:     //feature is: "body" (String)
              // The getter call repeats the connection check; the field is then assigned directly,
              // so this path ignores the read-only state, records no attribute name and only marks
              // the object changed.
              this.getBody();// init the field
              // A value that is not a String makes this cast throw ClassCastException.
              this.__body = (java.lang.String)value;

              set___State(StateEnum.STATE_CHANGED);

              break;
          case ___FeatureID_language:     //feature is: "language" (String)
              this.getLanguage();// init the field
              this.__language = (java.lang.String)value;

              set___State(StateEnum.STATE_CHANGED);

              break;
          case ___FeatureID_targetMetaType:     //feature is: "targetMetaType" (List)
              // The getter ensures the list exists; the field itself is then used, so the
              // read-only wrapper does not apply here.
              this.getTargetMetaType(); //ensure that init is done
              // List features are appended to, not replaced: with [a] stored, a value of [b, c]
              // gives [a, b, c], and a plain value d then gives [a, b, c, d].
              if (value instanceof Collection) {
                  this.__targetMetaType.addAll((Collection)value);
              }
              else {
                  // Any value that is not a Collection, including null, is added as a single
                  // element.
                  this.__targetMetaType.add(value);
              }

              set___State(StateEnum.STATE_CHANGED);

              break;
          case ___FeatureID_sourceMetaType:     //feature is: "sourceMetaType" (List)
              // The same append rule as the target list applies to the source list.
              this.getSourceMetaType(); //ensure that init is done
              if (value instanceof Collection) {
                  this.__sourceMetaType.addAll((Collection)value);
              }
              else {
                  this.__sourceMetaType.add(value);
              }

              set___State(StateEnum.STATE_CHANGED);

              break;
          case ___FeatureID_changeRequestRelevant:     //feature is: "changeRequestRelevant" (boolean)
              this.isChangeRequestRelevant();// init the field
              // A null value throws NullPointerException on unboxing, and a non-Boolean value
              // throws ClassCastException.
              this.__changeRequestRelevant = ((java.lang.Boolean)value).booleanValue();

              set___State(StateEnum.STATE_CHANGED);

              break;
          case ___FeatureID_featureName:     //feature is: "featureName" (String)
              this.getFeatureName();// init the field
              this.__featureName = (java.lang.String)value;

              set___State(StateEnum.STATE_CHANGED);

              break;
          case ___FeatureID_featureValue:     //feature is: "featureValue" (Object)
              this.getFeatureValue();// init the field
              // The reference is stored as it is given, and an IMMRInstance value is then
              // registered with this object as its composite.
              this.__featureValue = value;
              if( value instanceof IMMRInstance ){
                        ((IMMRInstance)value).set___ImmediateComposite(this);
                }

              set___State(StateEnum.STATE_CHANGED);

              break;
          case ___FeatureID_sourceModelElement:     //feature is: "sourceModelElement" (ModelElement)
              // Delegates to the setter, which honours the read-only state and adds a link; this
              // path does not mark the object changed.
              setSourceModelElement((org.omg.cwm.objectmodel.core.ModelElement)value);

              break;
          case ___FeatureID____description:     //feature is: "___description" (String)
              set___Description((String)value);

              break;
          case ___FeatureID____qualifiedNameOfType:     //feature is: "___qualifiedNameOfType" (String[])
              // The string form is decoded into the name array; refGetValue applies the matching
              // encode.
              set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));

              break;
          case ___FeatureID____deployUnit:     //feature is: "___deployUnit" (String)
              set___DeployUnit((String)value);

              break;
          default:
              // Reached only if the map ever holds an id that has no case here.
              throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * Returns the value of the feature with the given name. Only attributes and references of this class
     * and the generic features of the super class are supported.
     *
     * @see javax.jmi.reflect.RefObject#refGetValue(String )
     */
    public Object refGetValue(String featureName) {
        //1.Check connection open
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }

        //2. Check that feature exists
        initFeatureConstants();
        Integer idInteger = (Integer) ___mapFeatureId.get(featureName);
        if (idInteger == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }
        //3. Get value of Feature
        Object oReturn = null;
        // Each case reads through the public getter, so the connection check and read-only list
        // wrapping apply to these reads.
        switch (idInteger.intValue()) {
          case ___FeatureID_body:     //feature is: "body" (String)
              oReturn = this.getBody();

              break;
          case ___FeatureID_language:     //feature is: "language" (String)
              oReturn = this.getLanguage();

              break;
          case ___FeatureID_targetMetaType:     //feature is: "targetMetaType" (List)
              oReturn = this.getTargetMetaType();

              break;
          case ___FeatureID_sourceMetaType:     //feature is: "sourceMetaType" (List)
              oReturn = this.getSourceMetaType();

              break;
          case ___FeatureID_changeRequestRelevant:     //feature is: "changeRequestRelevant" (boolean)
              // The primitive flag is boxed, because this method returns an Object.
              oReturn = new java.lang.Boolean(this.isChangeRequestRelevant());

              break;
          case ___FeatureID_featureName:     //feature is: "featureName" (String)
              oReturn = this.getFeatureName();

              break;
          case ___FeatureID_featureValue:     //feature is: "featureValue" (Object)
              oReturn = this.getFeatureValue();

              break;
          case ___FeatureID_sourceModelElement:     //feature is: "sourceModelElement" (ModelElement)
              // Reads the link from the associations container, so the result is null when no link
              // exists.
              oReturn = getSourceModelElement();

              break;
          case ___FeatureID____description:     //feature is: "___description" (String)
              oReturn = get___Description();

              break;
          case ___FeatureID____qualifiedNameOfType:     //feature is: "___qualifiedNameOfType" (String[])
              // The name array is returned encoded as one string, which refSetValue can decode
              // again.
              oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());

              break;
          case ___FeatureID____deployUnit:     //feature is: "___deployUnit" (String)
              oReturn = get___DeployUnit();

              break;
          default:
              throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }

        return oReturn;
    }

    /**
     * This class has no operations; only checks that the connection is open and returns null.
     *
     * @see javax.jmi.reflect.RefObject#refInvokeOperation(java.lang.String, java.util.List)
     */
    public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
        // Any operation name and any arguments give null once the connection check passes.
        assertConnectionOpen("refInvokeOperation(...)");

        return null;
    }

    /**
     * This method copies the attributes from the given object to "this"
     */
    public void ___copy(IMMRInstance mmriInstance) {
        // The superclass copies its generic state first; this class's attributes are copied only
        // when the source implements the expression interface.
        super.___copy(mmriInstance);
        if( mmriInstance instanceof com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression) {
            this.__body = ((com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression)mmriInstance).getBody();
            this.__language = ((com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression)mmriInstance).getLanguage();
            // The lists are appended to, not replaced, so on a fresh clone they equal the source's
            // lists, while an object that already holds entries ends up with both sets.
            initAttribute_____targetMetaType();
            this.__targetMetaType.addAll(((com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression)mmriInstance).getTargetMetaType());
            initAttribute_____sourceMetaType();
            this.__sourceMetaType.addAll(((com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression)mmriInstance).getSourceMetaType());
            this.__changeRequestRelevant = ((com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression)mmriInstance).isChangeRequestRelevant();
            this.__featureName = ((com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression)mmriInstance).getFeatureName();
            // The feature value reference is stored as the source returns it, and no composite
            // registration is made; the source model element link is not copied here.
            this.__featureValue = ((com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression)mmriInstance).getFeatureValue();
        }
    }

    /**
     * Suppresses any cascaded deletion even for composite members.
     */
    public void refDelete() {
        ((Repository)get___Repository()).setRefDeleteRunning(true);
        // The work list starts with this object alone and nothing is added to it, so the loop body
        // runs once; the equals check keeps this object from calling refDelete on itself, and only
        // its own links are removed before the instance is deleted from its class.
        List objectList = new ArrayList();
        java.util.Iterator iterator = null;
        javax.jmi.reflect.RefObject refObject = null;
        objectList.add(this);
        iterator = objectList.iterator();
        while (iterator.hasNext()) {
            refObject = (javax.jmi.reflect.RefObject) iterator.next();
            if (refObject != null) {
                if (!refObject.equals(this)) {
                    refObject.refDelete();
                }
                this.get___Repository().removeAllLinks(refObject);
            }
        }
        //-------------------------------
        // Finally, the object itself is deleted:
        javax.jmi.reflect.RefClass refClass = refClass();
        ((IRefClass) refClass).deleteInstance(this);
        ((Repository)get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Returns a Map with all Localizable attributes
     */
    public java.util.Map get___AllTextsLanguageDependent() {
        // Only ___description is reported as language-dependent, with the value returned by
        // get___Descriptions.
        java.util.Map mapResult = new HashMap();
        mapResult.put("___description",get___Descriptions());
        return mapResult;
    }

    public void set___Repository(IRepository mmriRepository) {
        // After the superclass switches repositories, a feature value that is itself an instance
        // is moved to the same repository.
        super.set___Repository(mmriRepository);
        if( __featureValue instanceof IMMRInstance  ){
            ((IMMRInstance)__featureValue).set___Repository(mmriRepository);
        }

    }

    /**
     * This method clears all transient attributes for this object and for the feature value.
     */
    public void clearTransientAttributes() {
        // Transient state is cleared for this object and then for a feature value that is itself
        // an instance, matching how set___Repository propagates.
        super.clearTransientAttributes();
        if( __featureValue instanceof IMMRInstance ){
            ((IMMRInstance)__featureValue).clearTransientAttributes();
        }

    }

    public java.util.Map get___AttributesValues() {
        // A new map is built on every call from the getters, so list entries are the live lists,
        // or read-only wrappers in the read-only state; sourceModelElement and the generic
        // superclass features are left out.
        java.util.Map mapResult = new java.util.HashMap();
        mapResult.put( "body" , getBody());
        mapResult.put( "language" , getLanguage());
        mapResult.put( "targetMetaType" , getTargetMetaType());
        mapResult.put( "sourceMetaType" , getSourceMetaType());
        mapResult.put( "changeRequestRelevant" , new Boolean(isChangeRequestRelevant()));
        mapResult.put( "featureName" , getFeatureName());
        mapResult.put( "featureValue" , getFeatureValue());
        return mapResult;
    }

    protected void ___getFieldsTransient(java.util.Set set) {
        // The superclass entries come first, then "sourceModelElement" is added, since that
        // feature is held as a link in the associations container, not in a field.
        super.___getFieldsTransient(set);
        set.add("sourceModelElement");
    }
}
