/*
 * Holds nine settings, eight Boolean flags and one Integer, each of them null until it is set.
 * Typed setters change a value only when the object is not read-only; they then mark the object
 * changed and record the attribute name. The reflective refSetValue and refGetValue reach the same
 * fields by name, through a static map of feature ids that is built on first use. ___clone and
 * ___copy duplicate all nine values, get___AttributesValues exports them keyed by feature name,
 * and refDelete removes the object's links before asking its class proxy to drop it.
 */
package com.sap.ip.bi.olap.impl;

public class InfoProvPropDbperformance extends com.sap.ip.mmr.mof14.generic.RefObject
  implements java.io.Serializable,  com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.olap.InfoProvPropDbperformance

{
  static final long serialVersionUID = 536128952;

  public InfoProvPropDbperformance()
  {
  	 ___init();	
  }
  public InfoProvPropDbperformance(com.sap.ip.mmr.IRepository repository)
  {   
  	 super(repository);
  		___init();
  }  
  /**
   * Null means the value was never given; no default is applied, and the getter returns null
   * rather than false.
   */
  protected Boolean  __clearIndex = null;
  public Boolean isClearIndex()
  {
  	assertConnectionOpen("___createInstance(...)");	
    return __clearIndex;
  }
  public void setClearIndex(Boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    // A read-only object ignores the call silently, with no exception: the value, the state and
    // the list of changed names stay as they were.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    __clearIndex = newValue;
    // Marking the state and naming the attribute record which feature this object changed; every
    // setter below repeats this same pattern.
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("ClearIndex");
  }
  /**
   * The accessors from here on follow the ClearIndex pattern exactly, each one with its own field
   * and attribute name.
   */
  protected Boolean  __deltaIndex = null;
  public Boolean isDeltaIndex()
  {
  	assertConnectionOpen("___createInstance(...)");	
    return __deltaIndex;
  }
  public void setDeltaIndex(Boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    __deltaIndex = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("DeltaIndex");
  }
  protected Boolean  __rebuildStatistics = null;
  public Boolean isRebuildStatistics()
  {
  	assertConnectionOpen("___createInstance(...)");	
    return __rebuildStatistics;
  }
  public void setRebuildStatistics(Boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    __rebuildStatistics = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("RebuildStatistics");
  }
  protected Boolean  __deltaStatistics = null;
  public Boolean isDeltaStatistics()
  {
  	assertConnectionOpen("___createInstance(...)");	
    return __deltaStatistics;
  }
  public void setDeltaStatistics(Boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    __deltaStatistics = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("DeltaStatistics");
  }
  /**
   * Stored as given, with no range check, so values such as 150 or -1 are kept unchanged.
   */
  protected Integer  __percentageForStatistics = null;
  public Integer getPercentageForStatistics()
  {
  	assertConnectionOpen("___createInstance(...)");	
    return __percentageForStatistics;
  }
  public void setPercentageForStatistics(Integer newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    __percentageForStatistics = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("PercentageForStatistics");
  }
  protected Boolean  __nullElimination = null;
  public Boolean isNullElimination()
  {
  	assertConnectionOpen("___createInstance(...)");	
    return __nullElimination;
  }
  public void setNullElimination(Boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    __nullElimination = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("NullElimination");
  }
  protected Boolean  __disjunctOnly = null;
  public Boolean isDisjunctOnly()
  {
  	assertConnectionOpen("___createInstance(...)");	
    return __disjunctOnly;
  }
  public void setDisjunctOnly(Boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    __disjunctOnly = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("DisjunctOnly");
  }
  protected Boolean  __noUpdateRefPoint = null;
  public Boolean isNoUpdateRefPoint()
  {
  	assertConnectionOpen("___createInstance(...)");	
    return __noUpdateRefPoint;
  }
  public void setNoUpdateRefPoint(Boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    __noUpdateRefPoint = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("NoUpdateRefPoint");
  }
  protected Boolean  __dropIndex = null;
  public Boolean isDropIndex()
  {
  	assertConnectionOpen("___createInstance(...)");	
    return __dropIndex;
  }
  public void setDropIndex(Boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    __dropIndex = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("DropIndex");
  }
  /**
   * Fills all nine fields directly after ___init; unlike the setters, it neither sets
   * STATE_CHANGED nor records any attribute names.
   */
  public InfoProvPropDbperformance(com.sap.ip.mmr.IRepository repository,Boolean clearIndex, Boolean deltaIndex, Boolean rebuildStatistics, Boolean deltaStatistics, Integer percentageForStatistics, Boolean nullElimination, Boolean disjunctOnly, Boolean noUpdateRefPoint, Boolean dropIndex)
  {   
	  super(repository);
    ___init();
    this.__clearIndex = clearIndex;
    this.__deltaIndex = deltaIndex;
    this.__rebuildStatistics = rebuildStatistics;
    this.__deltaStatistics = deltaStatistics;
    this.__percentageForStatistics = percentageForStatistics;
    this.__nullElimination = nullElimination;
    this.__disjunctOnly = disjunctOnly;
    this.__noUpdateRefPoint = noUpdateRefPoint;
    this.__dropIndex = dropIndex;
  }
  /**
   * Sets the metadata identity of this type; every constructor calls it.
   */
  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] {"bi","olap", "InfoProvPropDBPerformance" };
    ___mofIdMetaObject = "FC290B25F527DC0D75A5390635990E7D";
    ___qualifiedNameImmediatePackage = new String[] {"bi","olap" };
  }
  /**
   * The clone shares this object's repository and MMR id; ___copy then takes the nine values from
   * the source through its getters.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone()
  {
    com.sap.ip.mmr.IMMRInstance mmri = new InfoProvPropDbperformance(get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
	  return mmri;

  }
  public boolean throwsConstraintViolations()
  { 
    return true;
  }
  /**
   * Ignores its argument, so the id set by ___init is kept.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject)
  {
  }
  private static transient java.util.Map ___mapFeatureId = null;  
  /**
   * Ids 0 to 8 are this type's attributes and 9 to 11 the common repository features; each must
   * stay distinct, because both switches dispatch on them.
   */
  public static final int ___FeatureID_clearIndex = 0;
  public static final int ___FeatureID_deltaIndex = 1;
  public static final int ___FeatureID_rebuildStatistics = 2;
  public static final int ___FeatureID_deltaStatistics = 3;
  public static final int ___FeatureID_percentageForStatistics = 4;
  public static final int ___FeatureID_nullElimination = 5;
  public static final int ___FeatureID_disjunctOnly = 6;
  public static final int ___FeatureID_noUpdateRefPoint = 7;
  public static final int ___FeatureID_dropIndex = 8;
  public static final int ___FeatureID____description = 9;
  public static final int ___FeatureID____qualifiedNameOfType = 10;
  public static final int ___FeatureID____deployUnit = 11;
  public void initFeatureConstants()
  {
    // Filled on first use and then reused by every instance. The keys are the capitalised
    // attribute names, so a lookup of "clearIndex" finds nothing and leads to
    // InvalidCallException.
    if (___mapFeatureId == null)
    {
      ___mapFeatureId = new java.util.HashMap(); 
      ___mapFeatureId.put("ClearIndex", new Integer(___FeatureID_clearIndex));
      ___mapFeatureId.put("DeltaIndex", new Integer(___FeatureID_deltaIndex));
      ___mapFeatureId.put("RebuildStatistics", new Integer(___FeatureID_rebuildStatistics));
      ___mapFeatureId.put("DeltaStatistics", new Integer(___FeatureID_deltaStatistics));
      ___mapFeatureId.put("PercentageForStatistics", new Integer(___FeatureID_percentageForStatistics));
      ___mapFeatureId.put("NullElimination", new Integer(___FeatureID_nullElimination));
      ___mapFeatureId.put("DisjunctOnly", new Integer(___FeatureID_disjunctOnly));
      ___mapFeatureId.put("NoUpdateRefPoint", new Integer(___FeatureID_noUpdateRefPoint));
      ___mapFeatureId.put("DropIndex", new Integer(___FeatureID_dropIndex));
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }
  public void refSetValue(java.lang.String featureName, java.lang.Object value)
  {
    assertConnectionOpen("refSetValue(...)");
    // A null name throws InvalidNameException before the map is touched.
    if (featureName == null)
    {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null)
    {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    switch (featureId.intValue())
    {
      case ___FeatureID_clearIndex: 
        // The getter is called only for its connection check, and its result is discarded. Unlike
        // setClearIndex, this path writes even on a read-only object and adds nothing to the list
        // of changed names; the same holds for the eight cases that follow.
        isClearIndex();
        // A value that is not a Boolean throws ClassCastException here; null is accepted and
        // clears the setting.
        this.__clearIndex = (Boolean) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_deltaIndex: 
        isDeltaIndex();
        this.__deltaIndex = (Boolean) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_rebuildStatistics: 
        isRebuildStatistics();
        this.__rebuildStatistics = (Boolean) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_deltaStatistics: 
        isDeltaStatistics();
        this.__deltaStatistics = (Boolean) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_percentageForStatistics: 
        getPercentageForStatistics();
        // The value must be an Integer; a Long or a String fails the cast.
        this.__percentageForStatistics = (Integer) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_nullElimination: 
        isNullElimination();
        this.__nullElimination = (Boolean) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_disjunctOnly: 
        isDisjunctOnly();
        this.__disjunctOnly = (Boolean) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_noUpdateRefPoint: 
        isNoUpdateRefPoint();
        this.__noUpdateRefPoint = (Boolean) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_dropIndex: 
        isDropIndex();
        this.__dropIndex = (Boolean) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID____description: set___Description((String) value); break;
      // Expects the encoded string form and decodes it into the name parts, which reverses the
      // encoding in refGetValue.
      case ___FeatureID____qualifiedNameOfType: set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value)); break;
      case ___FeatureID____deployUnit: set___DeployUnit((String) value); break;
      default: 
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");      
    }
    return;   
  }
  public java.lang.Object refGetValue(java.lang.String featureName)
  {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
    {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null)
    {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch (featureId.intValue())
    {
      // Values are returned boxed, as stored, so an unset flag comes back as null.
      case ___FeatureID_clearIndex: oReturn = isClearIndex(); break;
      case ___FeatureID_deltaIndex: oReturn = isDeltaIndex(); break;
      case ___FeatureID_rebuildStatistics: oReturn = isRebuildStatistics(); break;
      case ___FeatureID_deltaStatistics: oReturn = isDeltaStatistics(); break;
      case ___FeatureID_percentageForStatistics: oReturn = getPercentageForStatistics(); break;
      case ___FeatureID_nullElimination: oReturn = isNullElimination(); break;
      case ___FeatureID_disjunctOnly: oReturn = isDisjunctOnly(); break;
      case ___FeatureID_noUpdateRefPoint: oReturn = isNoUpdateRefPoint(); break;
      case ___FeatureID_dropIndex: oReturn = isDropIndex(); break;
      case ___FeatureID____description: oReturn = get___Description(); break;
      // Encodes the name parts into one string, so the result can be passed back to refSetValue.
      case ___FeatureID____qualifiedNameOfType: oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); break;
      case ___FeatureID____deployUnit: oReturn = get___DeployUnit(); break;
      default: 
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");      
    }
    return oReturn;    
  }
  /**
   * No operations are defined; after the connection check, any operation name returns null.
   */
  public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
  {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }
  

  public void ___copy(com.sap.ip.mmr.IMMRInstance o)
  {
  	super.___copy(o);
    // A source that does not implement the interface leaves these nine fields as they were, and
    // only the superclass copy applies.
    if (o instanceof com.sap.ip.bi.olap.InfoProvPropDbperformance)
    {
      this.__clearIndex = ((com.sap.ip.bi.olap.InfoProvPropDbperformance) o).isClearIndex();
      this.__deltaIndex = ((com.sap.ip.bi.olap.InfoProvPropDbperformance) o).isDeltaIndex();
      this.__rebuildStatistics = ((com.sap.ip.bi.olap.InfoProvPropDbperformance) o).isRebuildStatistics();
      this.__deltaStatistics = ((com.sap.ip.bi.olap.InfoProvPropDbperformance) o).isDeltaStatistics();
      this.__percentageForStatistics = ((com.sap.ip.bi.olap.InfoProvPropDbperformance) o).getPercentageForStatistics();
      this.__nullElimination = ((com.sap.ip.bi.olap.InfoProvPropDbperformance) o).isNullElimination();
      this.__disjunctOnly = ((com.sap.ip.bi.olap.InfoProvPropDbperformance) o).isDisjunctOnly();
      this.__noUpdateRefPoint = ((com.sap.ip.bi.olap.InfoProvPropDbperformance) o).isNoUpdateRefPoint();
      this.__dropIndex = ((com.sap.ip.bi.olap.InfoProvPropDbperformance) o).isDropIndex();
    }
  }
  public void refDelete()
  {
    ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);
    // The repository's delete-running flag is set for the whole removal and cleared again after
    // the class proxy has dropped the instance.
    java.util.List list = new java.util.ArrayList();
    java.util.Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    // The list holds only this object, so the loop never makes the nested refDelete call and only
    // removes this object's links.
    list.add(this);
    for (i = list.iterator(); i.hasNext();)
    {
      ro = (javax.jmi.reflect.RefObject) i.next() ;
      if (ro != null)
      {
        if (!ro.equals(this)) 
        {
          ro.refDelete();
        }
        get___Repository().removeAllLinks(ro);
      }
    }
    // Once its links are gone, the object is removed through its class proxy.
    com.sap.ip.mmr.mof14.generic.IRefClass rcl = (com.sap.ip.mmr.mof14.generic.IRefClass) refClass();
    rcl.deleteInstance(this);
    ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
  }
  /**
   * Only the description is language dependent; none of the nine settings appear in this map.
   */
  public java.util.Map get___AllTextsLanguageDependent()
  {
    java.util.Map map = new java.util.HashMap();
    map.put("___description", get___Descriptions());
    return map;
  }
  public void set___Repository(com.sap.ip.mmr.IRepository repository)
  {
    super.set___Repository(repository);
  }
  public void clearTransientAttributes()
  {
    super.clearTransientAttributes();
  }
  /**
   * The keys match the feature names that refGetValue accepts, and unset values appear as null
   * entries, so the map always has nine keys.
   */
  public java.util.Map get___AttributesValues()
  {
    java.util.Map map = new java.util.HashMap();
    map.put("ClearIndex", isClearIndex());
    map.put("DeltaIndex", isDeltaIndex());
    map.put("RebuildStatistics", isRebuildStatistics());
    map.put("DeltaStatistics", isDeltaStatistics());
    map.put("PercentageForStatistics", getPercentageForStatistics());
    map.put("NullElimination", isNullElimination());
    map.put("DisjunctOnly", isDisjunctOnly());
    map.put("NoUpdateRefPoint", isNoUpdateRefPoint());
    map.put("DropIndex", isDropIndex());
    return map;
  }
}
