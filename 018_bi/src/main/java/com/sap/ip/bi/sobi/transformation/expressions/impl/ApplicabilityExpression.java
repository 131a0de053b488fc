package com.sap.ip.bi.sobi.transformation.expressions.impl;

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

/**
 * Instance of ApplicabilityExpression. It holds body, language, two multi-valued meta type lists
 * and a flag, and is linked to a source ModelElement through an association held by the
 * repository.
 */
public class ApplicabilityExpression extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression {

  /**
   *  Creates an empty <code>ApplicabilityExpression</code>.
   * 
   **/
  static final long serialVersionUID = 377366813;
  public ApplicabilityExpression( ) {
    ___init();
  }
  /**
   * Constructs an <code>ApplicabilityExpression</code> in the specified repository.
   **/
  public ApplicabilityExpression( IRepository repository ) {
    super(repository );
                  ___init();
  }
  /**
   * Implementation of the attribute body.
   **/
  protected String __body = null;
  /**
   * Returns the value of attribute body.
   * 
   * @return Value of attribute body.
   * 
   * 
   */
    public String  getBody( ) {
      assertConnectionOpen("___createInstance(...)");
        return __body;
    }
  /**
   * Sets the value of attribute body.
   * 
   * @param newValue New value for attribute body.
   * 
   * 
   */
    public void  setBody(String newValue)  {
      assertConnectionOpen("___createInstance(...)");
      // On a read-only instance the setter returns silently. The value, the state and the
      // changed-name list all stay as they were.
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return;
        __body = newValue;
        // The state is marked changed and the attribute name recorded, so the repository can tell
        // which attributes were modified.
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("body");
    }
  /**
   * Implementation of the attribute language.
   **/
  protected String __language = null;
  /**
   * Returns the value of attribute language.
   * 
   * @return Value of attribute language.
   * 
   * 
   */
    public String  getLanguage( ) {
      assertConnectionOpen("___createInstance(...)");
        return __language;
    }
  /**
   * Sets the value of attribute language.
   * 
   * @param newValue New value for attribute language.
   * 
   * 
   */
    public void  setLanguage(String newValue)  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return;
        __language = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("language");
    }
	/**
   * Implementation of the attribute targetMetaType.
   **/
  protected List __targetMetaType;
  /**
   * Initializes the attribute targetMetaType.
   **/
    public void initAttribute_____targetMetaType() {
      if (__targetMetaType == null) {
        // Created lazily with lower bound 0 and upper bound -1. Every read or write of the list
        // must call this first or it meets null.
        __targetMetaType = createAttributeMultipleValues(createMultiplicityType(0,-1,true,false),false, this);
      }
    }
  /**
   * Returns the value of attribute targetMetaType.
   * 
   * @return Value of attribute targetMetaType.
   * 
   * 
   */
    public List  getTargetMetaType( ) {
      initAttribute_____targetMetaType();      assertConnectionOpen("___createInstance(...)");
      // Read-only callers get an UnmodifiableList wrapper. Otherwise the live list is returned,
      // and changes the caller makes to it alter the attribute directly.
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return new UnmodifiableList(__targetMetaType);
        return __targetMetaType;
    }
  /**
   * Sets the value of attribute targetMetaType.
   * 
   * @param newValue New value for attribute targetMetaType.
   * 
   * 
   */
    public void  setTargetMetaType(List newValue)  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return;
      initAttribute_____targetMetaType();
      // A null or empty list leaves the current values unchanged. Otherwise the contents are
      // replaced, not appended to.
      if (newValue != null && newValue.size() > 0) {
        __targetMetaType.clear();
        __targetMetaType.addAll(newValue);
      }
    }
	/**
   * Implementation of the attribute sourceMetaType.
   **/
  protected List __sourceMetaType;
  /**
   * Initializes the attribute sourceMetaType.
   **/
    public void initAttribute_____sourceMetaType() {
      if (__sourceMetaType == null) {
        __sourceMetaType = createAttributeMultipleValues(createMultiplicityType(0,-1,true,false),false, this);
      }
    }
  /**
   * Returns the value of attribute sourceMetaType.
   * 
   * @return Value of attribute sourceMetaType.
   * 
   * 
   */
    public List  getSourceMetaType( ) {
      initAttribute_____sourceMetaType();      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return new UnmodifiableList(__sourceMetaType);
        return __sourceMetaType;
    }
  /**
   * Sets the value of attribute sourceMetaType.
   * 
   * @param newValue New value for attribute sourceMetaType.
   * 
   * 
   */
    public void  setSourceMetaType(List newValue)  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return;
      initAttribute_____sourceMetaType();
      if (newValue != null && newValue.size() > 0) {
        __sourceMetaType.clear();
        __sourceMetaType.addAll(newValue);
      }
    }
  /**
   * Implementation of the attribute changeRequestRelevant.
   **/
  protected boolean __changeRequestRelevant = false;
  /**
   * Returns the value of attribute changeRequestRelevant.
   * 
   * @return Value of attribute changeRequestRelevant.
   * 
   * 
   */
    public boolean  isChangeRequestRelevant( ) {
      assertConnectionOpen("___createInstance(...)");
        return __changeRequestRelevant;
    }
  /**
   * Sets the value of attribute changeRequestRelevant.
   * 
   * @param newValue New value for attribute changeRequestRelevant.
   * 
   * 
   */
    public void  setChangeRequestRelevant(boolean newValue)  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return;
        __changeRequestRelevant = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("changeRequestRelevant");
    }
  /**
   * Returns the ModelElement linked to this element as source, or null.
   *@return ModelElement
   */
    public ModelElement  getSourceModelElement(){
      assertConnectionOpen("getSourceModelElement");
        // The association id must be the same as the one used in setSourceModelElement. Only the
        // first element found is returned, and an empty or null result gives null.
        List list = get___Repository().getAssociationsContainer().querySecondEnd("C7400418-6D95-4F91-3BFF-B33C4649",this);
        Object o = null;
        if ((list != null) && (list.size() > 0))
          o = list.iterator().next();
        return (ModelElement)o;
    }
   /**
  *Links an instance of ModelElement to this element as source.
  *@param newValue the ModelElement to link
  */
    public void  setSourceModelElement(ModelElement newValue){
      assertConnectionOpen("setSourceModelElement");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return;
      // The link is added with the new element first and this instance second, the end that
      // querySecondEnd searches by.
      get___Repository().getAssociationsContainer().refAddLink("C7400418-6D95-4F91-3BFF-B33C4649",newValue,this);
}

  /**
   * Constructs an <code>ApplicabilityExpression</code> in the specified repository with specific attribute values.
   **/
  public ApplicabilityExpression(	IRepository repository,String body,String language,List targetMetaType,List sourceMetaType,boolean changeRequestRelevant) {
    super(repository);
      ___init();
      this.__body = body;
      this.__language = language;
    // The lists are filled through the getters so that they are created first. A null argument
    // leaves that attribute empty.
    if (targetMetaType != null)
      getTargetMetaType().addAll(targetMetaType);
    if (sourceMetaType != null)
      getSourceMetaType().addAll(sourceMetaType);
      this.__changeRequestRelevant = changeRequestRelevant;
  }
  /**
   * ___init: initializes the metamodel element.
   **/
  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"Sobi","Transformation","Expressions","ApplicabilityExpression"};
    ___mofIdMetaObject = "06EFCF7F-D2C1-4BE5-209B-D857F14B";
    ___qualifiedNameImmediatePackage = new String[]{"Sobi","Transformation","Expressions"};
  }
  /**
  * ___clone: clones the metamodel element.
  **/
  public IMMRInstance ___clone()
  {
    IMMRInstance mmri = (IMMRInstance)new ApplicabilityExpression(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  /**
   * Returns true if the constructor of an instance of this class throws exceptions when constraints are violated, otherwise false 
   **/
  public boolean throwsConstraintViolations()
  {
    return true;
  }
  /**
   * Sets the MetaObject MOFID for generated classes.
   **/
  public void set___MofIdMetaObject(String mofIdMetaObject)
  {
  }
  /**
   * Stores the integer values of the features of this class.
   **/
  private static transient Map ___mapFeatureId = null;
  /**
   * Feature ids must match the map in initFeatureConstants and the cases of both switches. Ids 6
   * to 8 are the generic features that follow this type's own ones.
   */
  public static final int ___FeatureID_body = 0;
  public static final int ___FeatureID_language = 1;
  public static final int ___FeatureID_targetMetaType = 2;
  public static final int ___FeatureID_sourceMetaType = 3;
  public static final int ___FeatureID_changeRequestRelevant = 4;
  public static final int ___FeatureID_sourceModelElement = 5;
  public static final int ___FeatureID____description = 6;
  public static final int ___FeatureID____qualifiedNameOfType = 7;
  public static final int ___FeatureID____deployUnit = 8;
  /**
   * initFeatureConstants: initializes the attribute constants.
   **/ 
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("body",new Integer(___FeatureID_body));
      ___mapFeatureId.put("language",new Integer(___FeatureID_language));
      ___mapFeatureId.put("targetMetaType",new Integer(___FeatureID_targetMetaType));
      ___mapFeatureId.put("sourceMetaType",new Integer(___FeatureID_sourceMetaType));
      ___mapFeatureId.put("changeRequestRelevant",new Integer(___FeatureID_changeRequestRelevant));
      ___mapFeatureId.put("sourceModelElement",new Integer(___FeatureID_sourceModelElement));
      ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
    }
  }
  /**
   * refSetValue: sets the value of an attribute in this instance.
   **/  
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null)
      throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName,null,"refSetValue()");
    switch(featureId.intValue()) {
      case ___FeatureID_body:
          // Each case calls the getter first for its connection check. For the list cases it also
          // makes sure the list exists before it is written. These writes skip the read-only check
          // that the public setters make.
          getBody();
          __body = (String)value;
          set___State(StateEnum.STATE_CHANGED);
        break;      case ___FeatureID_language:
          getLanguage();
          __language = (String)value;
          set___State(StateEnum.STATE_CHANGED);
        break;      case ___FeatureID_targetMetaType:
          getTargetMetaType();
          // Unlike setTargetMetaType this appends. A Collection is added element by element, and
          // any other value is added as a single element.
          if (value instanceof Collection)
            __targetMetaType.addAll((Collection)value);
          else
            __targetMetaType.add(value);
          set___State(StateEnum.STATE_CHANGED);
        break;      case ___FeatureID_sourceMetaType:
          getSourceMetaType();
          if (value instanceof Collection)
            __sourceMetaType.addAll((Collection)value);
          else
            __sourceMetaType.add(value);
          set___State(StateEnum.STATE_CHANGED);
        break;      case ___FeatureID_changeRequestRelevant:
          isChangeRequestRelevant();
          // The value must be a Boolean. A null or any other type throws before the field is
          // changed.
          __changeRequestRelevant = ((Boolean)value).booleanValue();
          set___State(StateEnum.STATE_CHANGED);
        break;      case ___FeatureID_sourceModelElement:
          setSourceModelElement((ModelElement)value);
          break;      case ___FeatureID____description:
        set___Description((String)value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((String)value);
        break;        
      default:
        throw new InvalidCallException(featureName,null,"refSetValue()");
    }
  }
  /**
   * refGetValue: gets the value of an attribute from this instance.
   **/  
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
      throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName,null,"refGetValue()");
    Object oReturn = null;
    switch(featureId.intValue()) {
      case ___FeatureID_body:
          oReturn = getBody();
        break;      case ___FeatureID_language:
          oReturn = getLanguage();
        break;      case ___FeatureID_targetMetaType:
          oReturn = getTargetMetaType();
        break;      case ___FeatureID_sourceMetaType:
          oReturn = getSourceMetaType();
        break;      case ___FeatureID_changeRequestRelevant:
          oReturn = new Boolean(isChangeRequestRelevant());
        break;      case ___FeatureID_sourceModelElement:
          oReturn = getSourceModelElement();
          break;      case ___FeatureID____description:
          oReturn = get___Description();
          break;
      case ___FeatureID____qualifiedNameOfType:
          oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit:
        oReturn = get___DeployUnit();
        break;
      default:
        throw new InvalidCallException(featureName,null,"refSetValue()");
    }
    return oReturn;
  }
  /**
   * refInvokeOperation: this class has no operations, so null is returned.
   **/     
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }
  /** 
   * ___copy: copies the attributes of another instance into this instance.
   **/  
  public void ___copy(IMMRInstance o)
  {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression) {
      this.__body = ((com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression) o).getBody();
      this.__language = ((com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression) o).getLanguage();
      // The copy appends to the existing lists. On a fresh clone they start empty, so the result
      // equals the source's lists.
      initAttribute_____targetMetaType();
      __targetMetaType.addAll(((com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression) o).getTargetMetaType());
      initAttribute_____sourceMetaType();
      __sourceMetaType.addAll(((com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression) o).getSourceMetaType());
      this.__changeRequestRelevant = ((com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression) o).isChangeRequestRelevant();
      }
  }
  /**
   * refDelete: removes all links of this element and then deletes it from its class.
   **/
  public void refDelete() {
    ((Repository)get___Repository()).setRefDeleteRunning(true);
    // The list holds only this instance. The loop removes its links but skips refDelete on it,
    // which would call this method again.
    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    list.add(this);
    i= list.iterator();
    while ( i.hasNext() ) {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null) {
        if( !ro.equals(this) )
          ro.refDelete();
        get___Repository().removeAllLinks(ro);
      }
    }
    // The instance is removed from its class proxy only after its links are gone. The
    // refDeleteRunning flag stays set for the whole sequence.
    RefClass rcl = refClass();
    ((IRefClass)rcl).deleteInstance(this);
    ((Repository)get___Repository()).setRefDeleteRunning(false);
  }
 /**
   * Returns the language-dependent texts of this element, keyed by feature name.
   */  public Map get___AllTextsLanguageDependent()
  {
    Map map = new HashMap();
    // The description is the only language-dependent text of this element.
    map.put("___description",get___Descriptions());
    return map;
  }

  /**
   * Sets the transient member __repository.
   **/
  public void set___Repository(
    IRepository repository)
  {
    super.set___Repository(repository);
  }

  /**
   * clears all transient attributes
   **/
  public void clearTransientAttributes()
  {
    super.clearTransientAttributes();
  }

  public Map get___AttributesValues()
  {
    // Only plain attributes are listed here. sourceModelElement is an association end, so it is
    // left out.
    Map map = new HashMap();
    map.put("body",getBody());
    map.put("language",getLanguage());
    map.put("targetMetaType",getTargetMetaType());
    map.put("sourceMetaType",getSourceMetaType());
    map.put("changeRequestRelevant",new Boolean(isChangeRequestRelevant()));
    return map;
  }

  /*
   * Adds the association end sourceModelElement to the transient fields.
   */
  protected void ___getFieldsTransient(Set  transientFields) {
    super.___getFieldsTransient(transientFields);
    // sourceModelElement is not kept in a field; it is read from the repository's associations
    // container each time.
    transientFields.add("sourceModelElement");
}
}
